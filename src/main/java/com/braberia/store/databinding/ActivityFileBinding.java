/*
 * Typed holder for the activity_file layout: a LinearLayout root holding a RecyclerView and two
 * included layouts, an empty view and a title bar, each exposed through its own binding class.
 * inflate builds the view tree, and bind resolves the three children by ID, throwing
 * NullPointerException with the resource name when any of them is absent.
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

public final class ActivityFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included empty-view layout rather than the view itself.
   */
  @NonNull
  public final CommomEmptyViewBinding fileatyEmptyview;

  @NonNull
  public final RecyclerView fileatyRecyclerView;

  @NonNull
  public final CommonTitlebarBinding fileatyTitlebar;

  private ActivityFileBinding(@NonNull LinearLayout rootView,
      @NonNull CommomEmptyViewBinding fileatyEmptyview,
      @NonNull RecyclerView fileatyRecyclerView,
      @NonNull CommonTitlebarBinding fileatyTitlebar) {
    this.rootView = rootView;
    this.fileatyEmptyview = fileatyEmptyview;
    this.fileatyRecyclerView = fileatyRecyclerView;
    this.fileatyTitlebar = fileatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters during inflation; it receives the
    // view only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.fileaty_emptyview;
      View fileatyEmptyview = ViewBindings.findChildViewById(rootView, id);
      if (fileatyEmptyview == null) {
        break missingId;
      }
      // The empty view is wrapped as soon as it is found, before the RecyclerView lookup.
      CommomEmptyViewBinding binding_fileatyEmptyview = CommomEmptyViewBinding.bind(fileatyEmptyview);

      id = R.id.fileaty_recyclerView;
      RecyclerView fileatyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileatyRecyclerView == null) {
        break missingId;
      }

      id = R.id.fileaty_titlebar;
      View fileatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (fileatyTitlebar == null) {
        break missingId;
      }
      CommonTitlebarBinding binding_fileatyTitlebar = CommonTitlebarBinding.bind(fileatyTitlebar);

      // The root is cast to LinearLayout to match the declared type of rootView.
      return new ActivityFileBinding((LinearLayout) rootView, binding_fileatyEmptyview,
          fileatyRecyclerView, binding_fileatyTitlebar);
    }
    // Reached only through a break; id then names the first absent view, e.g.
    // R.id.fileaty_titlebar if the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
