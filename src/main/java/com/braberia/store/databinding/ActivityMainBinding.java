/*
 * Inflates or wraps the activity_main layout and exposes its child views as typed final fields,
 * with the LinearLayout root kept privately and returned by getRoot. Both inflate overloads end in
 * bind, which looks every view up by id in a fixed order. It then either builds the binding in one
 * constructor call or throws, naming the first id it could not find. The views form four groups of
 * ImageView, LinearLayout and TextView, plus one ViewPager2. The binding holds view references
 * only and keeps no other state.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braberia.store.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayout only after every
   * lookup has succeeded, so a layout whose top element is another type fails at that cast with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor from a lookup that bind has already checked
   * against null, so callers can use the fields without null checks.
   */
  @NonNull
  public final ImageView mainatyHelpiv;

  @NonNull
  public final LinearLayout mainatyHelpll;

  @NonNull
  public final TextView mainatyHelptv;

  @NonNull
  public final ImageView mainatyMyiv;

  @NonNull
  public final LinearLayout mainatyMyll;

  @NonNull
  public final TextView mainatyMytv;

  @NonNull
  public final ImageView mainatyOrderiv;

  @NonNull
  public final LinearLayout mainatyOrderll;

  @NonNull
  public final TextView mainatyOrdertv;

  @NonNull
  public final ImageView mainatyResourceiv;

  @NonNull
  public final LinearLayout mainatyResourcell;

  @NonNull
  public final TextView mainatyResourcetv;

  @NonNull
  public final ViewPager2 mainatyViewpager;

  /**
   * Private, so instances come only from bind, which passes every argument already checked. The
   * argument order here must match the call in bind, because several parameters share a type and a
   * swap would still compile.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView mainatyHelpiv,
      @NonNull LinearLayout mainatyHelpll, @NonNull TextView mainatyHelptv,
      @NonNull ImageView mainatyMyiv, @NonNull LinearLayout mainatyMyll,
      @NonNull TextView mainatyMytv, @NonNull ImageView mainatyOrderiv,
      @NonNull LinearLayout mainatyOrderll, @NonNull TextView mainatyOrdertv,
      @NonNull ImageView mainatyResourceiv, @NonNull LinearLayout mainatyResourcell,
      @NonNull TextView mainatyResourcetv, @NonNull ViewPager2 mainatyViewpager) {
    this.rootView = rootView;
    this.mainatyHelpiv = mainatyHelpiv;
    this.mainatyHelpll = mainatyHelpll;
    this.mainatyHelptv = mainatyHelptv;
    this.mainatyMyiv = mainatyMyiv;
    this.mainatyMyll = mainatyMyll;
    this.mainatyMytv = mainatyMytv;
    this.mainatyOrderiv = mainatyOrderiv;
    this.mainatyOrderll = mainatyOrderll;
    this.mainatyOrdertv = mainatyOrdertv;
    this.mainatyResourceiv = mainatyResourceiv;
    this.mainatyResourcell = mainatyResourcell;
    this.mainatyResourcetv = mainatyResourcetv;
    this.mainatyViewpager = mainatyViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attach set to true, LayoutInflater returns the
    // parent instead of the inflated view, so attaching is done by hand below and bind still gets
    // the layout's own root. A non-null parent still lets the inflater build layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a null causes the break, id already holds
    // the failing one. For example, if mainaty_helpiv is found but mainaty_helpll is not, the
    // block ends with id equal to R.id.mainaty_helpll, and the message names that view even if
    // later views are missing too.
    missingId: {
      id = R.id.mainaty_helpiv;
      // findChildViewById searches the descendants of the root. The result is assigned to the
      // declared type, so a view that has this id but a different class fails with a
      // ClassCastException rather than producing null.
      ImageView mainatyHelpiv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyHelpiv == null) {
        break missingId;
      }

      id = R.id.mainaty_helpll;
      LinearLayout mainatyHelpll = ViewBindings.findChildViewById(rootView, id);
      if (mainatyHelpll == null) {
        break missingId;
      }

      id = R.id.mainaty_helptv;
      TextView mainatyHelptv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyHelptv == null) {
        break missingId;
      }

      id = R.id.mainaty_myiv;
      ImageView mainatyMyiv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyMyiv == null) {
        break missingId;
      }

      id = R.id.mainaty_myll;
      LinearLayout mainatyMyll = ViewBindings.findChildViewById(rootView, id);
      if (mainatyMyll == null) {
        break missingId;
      }

      id = R.id.mainaty_mytv;
      TextView mainatyMytv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyMytv == null) {
        break missingId;
      }

      id = R.id.mainaty_orderiv;
      ImageView mainatyOrderiv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyOrderiv == null) {
        break missingId;
      }

      id = R.id.mainaty_orderll;
      LinearLayout mainatyOrderll = ViewBindings.findChildViewById(rootView, id);
      if (mainatyOrderll == null) {
        break missingId;
      }

      id = R.id.mainaty_ordertv;
      TextView mainatyOrdertv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyOrdertv == null) {
        break missingId;
      }

      id = R.id.mainaty_resourceiv;
      ImageView mainatyResourceiv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyResourceiv == null) {
        break missingId;
      }

      id = R.id.mainaty_resourcell;
      LinearLayout mainatyResourcell = ViewBindings.findChildViewById(rootView, id);
      if (mainatyResourcell == null) {
        break missingId;
      }

      id = R.id.mainaty_resourcetv;
      TextView mainatyResourcetv = ViewBindings.findChildViewById(rootView, id);
      if (mainatyResourcetv == null) {
        break missingId;
      }

      id = R.id.mainaty_viewpager;
      ViewPager2 mainatyViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainatyViewpager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new ActivityMainBinding((LinearLayout) rootView, mainatyHelpiv, mainatyHelpll,
          mainatyHelptv, mainatyMyiv, mainatyMyll, mainatyMytv, mainatyOrderiv, mainatyOrderll,
          mainatyOrdertv, mainatyResourceiv, mainatyResourcell, mainatyResourcetv, mainatyViewpager);
    }
    // Turns the numeric id into a "package:type/entry" name so the message names the view, e.g.
    // "com.braberia.store:id/mainaty_viewpager".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException, and no partially
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
