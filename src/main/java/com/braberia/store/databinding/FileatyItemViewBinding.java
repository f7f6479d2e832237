/*
 * Binds the fileaty_item_view layout to typed fields: a title text view and a RecyclerView inside
 * a LinearLayout root. inflate builds the tree and hands its root to bind. bind checks the
 * RecyclerView first and the title second before it builds the instance.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.store.R;

/**
 * View binding for the {@code fileaty_item_view} layout.
 */
public final class FileatyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; this class sets neither an adapter nor a layout manager.
   */
  @NonNull
  public final RecyclerView fileatyItemRecyclerView;

  @NonNull
  public final TextView fileatyItemTitle;

  private FileatyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fileatyItemRecyclerView, @NonNull TextView fileatyItemTitle) {
    this.rootView = rootView;
    this.fileatyItemRecyclerView = fileatyItemRecyclerView;
    this.fileatyItemTitle = fileatyItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileatyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileatyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the item root; adding to parent is done below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fileaty_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileatyItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // With neither child present the message names fileaty_item_recyclerView, since it is
      // checked first.
      id = R.id.fileaty_item_recyclerView;
      RecyclerView fileatyItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileatyItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.fileaty_item_title;
      TextView fileatyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileatyItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are confirmed.
      return new FileatyItemViewBinding((LinearLayout) rootView, fileatyItemRecyclerView,
          fileatyItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
