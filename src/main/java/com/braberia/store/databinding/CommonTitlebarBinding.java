/*
 * Binds the common_titlebar layout: a LinearLayout root holding two ImageViews, a plain View and a
 * TextView, each reached through a final field. Both inflate overloads end in bind, which looks up
 * each child by id and throws, naming the first one absent. ActivityResourcefilterBinding.bind
 * also calls bind on its title bar child, so the same checks run for that nested tree.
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

import com.braberia.store.R;

public final class CommonTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commontitlebarBack;

  @NonNull
  public final ImageView commontitlebarRightiv;

  /**
   * Refers to the same object as the private root when built by bind; the only difference is that
   * this field is public.
   */
  @NonNull
  public final LinearLayout commontitlebarRootview;

  @NonNull
  public final View commontitlebarStatebar;

  @NonNull
  public final TextView commontitlebarTitle;

  private CommonTitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commontitlebarBack, @NonNull ImageView commontitlebarRightiv,
      @NonNull LinearLayout commontitlebarRootview, @NonNull View commontitlebarStatebar,
      @NonNull TextView commontitlebarTitle) {
    this.rootView = rootView;
    this.commontitlebarBack = commontitlebarBack;
    this.commontitlebarRightiv = commontitlebarRightiv;
    this.commontitlebarRootview = commontitlebarRootview;
    this.commontitlebarStatebar = commontitlebarStatebar;
    this.commontitlebarTitle = commontitlebarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitlebarBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched when a break occurs, which is how the message after the block
    // names the missing view; the lookups run back, rightiv, statebar, title, and the first absent
    // one ends the search.
    missingId: {
      id = R.id.commontitlebar_back;
      ImageView commontitlebarBack = ViewBindings.findChildViewById(rootView, id);
      if (commontitlebarBack == null) {
        break missingId;
      }

      id = R.id.commontitlebar_rightiv;
      ImageView commontitlebarRightiv = ViewBindings.findChildViewById(rootView, id);
      if (commontitlebarRightiv == null) {
        break missingId;
      }

      // The root layout itself carries the commontitlebar_rootview id.
      LinearLayout commontitlebarRootview = (LinearLayout) rootView;

      // The rootview field above takes no lookup or null check because findChildViewById searches
      // only below the root and could never return the root itself, so that id can never be
      // reported missing.
      id = R.id.commontitlebar_statebar;
      View commontitlebarStatebar = ViewBindings.findChildViewById(rootView, id);
      if (commontitlebarStatebar == null) {
        break missingId;
      }

      id = R.id.commontitlebar_title;
      TextView commontitlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (commontitlebarTitle == null) {
        break missingId;
      }

      return new CommonTitlebarBinding((LinearLayout) rootView, commontitlebarBack,
          commontitlebarRightiv, commontitlebarRootview, commontitlebarStatebar, commontitlebarTitle);
    }
    // getResourceName gives the full resource name of the last id tried, for example one ending in
    // id/commontitlebar_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
