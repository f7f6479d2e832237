/*
 * Binds the activity_start layout, a RelativeLayout root holding an ImageView and a TextView, to
 * typed fields. Both inflate overloads end in bind, which finds each child by id and either builds
 * the instance or throws, naming the first id not found.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.store.R;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView startatyIcon;

  @NonNull
  public final TextView startatyNext;

  private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView startatyIcon,
      @NonNull TextView startatyNext) {
    this.rootView = rootView;
    this.startatyIcon = startatyIcon;
    this.startatyNext = startatyNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type; the view is
    // attached by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after the block can report which view was absent; a
    // missing startaty_icon stops the check before startaty_next is searched.
    missingId: {
      id = R.id.startaty_icon;
      ImageView startatyIcon = ViewBindings.findChildViewById(rootView, id);
      if (startatyIcon == null) {
        break missingId;
      }

      id = R.id.startaty_next;
      TextView startatyNext = ViewBindings.findChildViewById(rootView, id);
      if (startatyNext == null) {
        break missingId;
      }

      return new ActivityStartBinding((RelativeLayout) rootView, startatyIcon, startatyNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
