/*
 * Binds the fragment_order layout to typed fields: a RecyclerView, a SmartRefreshLayout, and two
 * included sections held as their own binding objects. inflate builds the tree and hands the root
 * to bind. bind looks up four ids in order, wraps the two included views with their binding
 * classes and passes everything to the private constructor. The first id not found stops the
 * lookups and becomes the name in a NullPointerException.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.store.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommomEmptyViewBinding orderfgEmptyview;

  @NonNull
  public final RecyclerView orderfgRecyclerView;

  @NonNull
  public final SmartRefreshLayout orderfgRefreshLayout;

  /**
   * Binding for the included title bar, built in bind from the view with id orderfg_titlebar.
   */
  @NonNull
  public final CommonTitlebarBinding orderfgTitlebar;

  /**
   * Stores the references unchecked; the guarantee that none is null comes from bind, its only
   * caller.
   */
  private FragmentOrderBinding(@NonNull LinearLayout rootView,
      @NonNull CommomEmptyViewBinding orderfgEmptyview,
      @NonNull RecyclerView orderfgRecyclerView, @NonNull SmartRefreshLayout orderfgRefreshLayout,
      @NonNull CommonTitlebarBinding orderfgTitlebar) {
    this.rootView = rootView;
    this.orderfgEmptyview = orderfgEmptyview;
    this.orderfgRecyclerView = orderfgRecyclerView;
    this.orderfgRefreshLayout = orderfgRefreshLayout;
    this.orderfgTitlebar = orderfgTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own root even when a
    // parent is given, which the LinearLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      // Adds the view by hand; with attachToParent true and a null parent, this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Four lookups run in declaration order, and a failure at any of them breaks out with id set
    // to that lookup's id.
    missingId: {
      id = R.id.orderfg_emptyview;
      View orderfgEmptyview = ViewBindings.findChildViewById(rootView, id);
      if (orderfgEmptyview == null) {
        break missingId;
      }
      CommomEmptyViewBinding binding_orderfgEmptyview = CommomEmptyViewBinding.bind(orderfgEmptyview);

      id = R.id.orderfg_recyclerView;
      RecyclerView orderfgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderfgRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderfg_refreshLayout;
      SmartRefreshLayout orderfgRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderfgRefreshLayout == null) {
        break missingId;
      }

      id = R.id.orderfg_titlebar;
      // The include is first found as a plain View and only wrapped once it exists, so a missing
      // include is reported under orderfg_titlebar by the handler below.
      View orderfgTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (orderfgTitlebar == null) {
        break missingId;
      }
      CommonTitlebarBinding binding_orderfgTitlebar = CommonTitlebarBinding.bind(orderfgTitlebar);

      // All four lookups passed. The cast throws ClassCastException if the view handed to bind is
      // not a LinearLayout.
      return new FragmentOrderBinding((LinearLayout) rootView, binding_orderfgEmptyview,
          orderfgRecyclerView, orderfgRefreshLayout, binding_orderfgTitlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
