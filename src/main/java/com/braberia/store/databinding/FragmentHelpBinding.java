/*
 * Binds the fragment_help layout to typed fields. These are two groups named myhelp and storehelp,
 * each a LinearLayout, a TextView and a line View, plus a ViewPager2 and a title bar held as its
 * own CommonTitlebarBinding. inflate ends in bind, which looks up eight children in a fixed order.
 * It builds the nested title bar binding from the view found there and only then casts the root to
 * LinearLayout. A missing child stops the lookup, and the exception names its id.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.store.R;

/**
 * View binding for the {@code fragment_help} layout.
 */
public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View helpfgMyhelpline;

  @NonNull
  public final LinearLayout helpfgMyhelpll;

  @NonNull
  public final TextView helpfgMyhelptv;

  @NonNull
  public final View helpfgStorehelpline;

  @NonNull
  public final LinearLayout helpfgStorehelpll;

  @NonNull
  public final TextView helpfgStorehelptv;

  /**
   * Holds a nested binding rather than a View, built from the view found under helpfg_titlebar.
   */
  @NonNull
  public final CommonTitlebarBinding helpfgTitlebar;

  @NonNull
  public final ViewPager2 helpfgViewpager;

  /**
   * Private; bind supplies all eight references after checking each one.
   */
  private FragmentHelpBinding(@NonNull LinearLayout rootView, @NonNull View helpfgMyhelpline,
      @NonNull LinearLayout helpfgMyhelpll, @NonNull TextView helpfgMyhelptv,
      @NonNull View helpfgStorehelpline, @NonNull LinearLayout helpfgStorehelpll,
      @NonNull TextView helpfgStorehelptv, @NonNull CommonTitlebarBinding helpfgTitlebar,
      @NonNull ViewPager2 helpfgViewpager) {
    this.rootView = rootView;
    this.helpfgMyhelpline = helpfgMyhelpline;
    this.helpfgMyhelpll = helpfgMyhelpll;
    this.helpfgMyhelptv = helpfgMyhelptv;
    this.helpfgStorehelpline = helpfgStorehelpline;
    this.helpfgStorehelpll = helpfgStorehelpll;
    this.helpfgStorehelptv = helpfgStorehelptv;
    this.helpfgTitlebar = helpfgTitlebar;
    this.helpfgViewpager = helpfgViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the fragment_help root, not parent, comes back for bind; attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.helpfg_myhelpline;
      View helpfgMyhelpline = ViewBindings.findChildViewById(rootView, id);
      if (helpfgMyhelpline == null) {
        break missingId;
      }

      id = R.id.helpfg_myhelpll;
      LinearLayout helpfgMyhelpll = ViewBindings.findChildViewById(rootView, id);
      if (helpfgMyhelpll == null) {
        break missingId;
      }

      id = R.id.helpfg_myhelptv;
      TextView helpfgMyhelptv = ViewBindings.findChildViewById(rootView, id);
      if (helpfgMyhelptv == null) {
        break missingId;
      }

      id = R.id.helpfg_storehelpline;
      View helpfgStorehelpline = ViewBindings.findChildViewById(rootView, id);
      if (helpfgStorehelpline == null) {
        break missingId;
      }

      id = R.id.helpfg_storehelpll;
      LinearLayout helpfgStorehelpll = ViewBindings.findChildViewById(rootView, id);
      if (helpfgStorehelpll == null) {
        break missingId;
      }

      id = R.id.helpfg_storehelptv;
      TextView helpfgStorehelptv = ViewBindings.findChildViewById(rootView, id);
      if (helpfgStorehelptv == null) {
        break missingId;
      }

      // Looked up as a plain View because it is wrapped in CommonTitlebarBinding right after the
      // null check.
      id = R.id.helpfg_titlebar;
      View helpfgTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (helpfgTitlebar == null) {
        break missingId;
      }
      // This nested bind runs before helpfg_viewpager is checked, so it happens even when the
      // pager is missing and the method then throws.
      CommonTitlebarBinding binding_helpfgTitlebar = CommonTitlebarBinding.bind(helpfgTitlebar);

      // Last lookup: with every other child present and the pager absent, id is
      // R.id.helpfg_viewpager and the message ends in id/helpfg_viewpager.
      id = R.id.helpfg_viewpager;
      ViewPager2 helpfgViewpager = ViewBindings.findChildViewById(rootView, id);
      if (helpfgViewpager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentHelpBinding((LinearLayout) rootView, helpfgMyhelpline, helpfgMyhelpll,
          helpfgMyhelptv, helpfgStorehelpline, helpfgStorehelpll, helpfgStorehelptv,
          binding_helpfgTitlebar, helpfgViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
