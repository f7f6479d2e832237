/*
 * Binds the fileaty_item_recitem_view layout to typed fields: a name text view, a RelativeLayout
 * and a plain View. Both inflate overloads end in bind. bind looks the three children up by id
 * below the LinearLayout root and throws, naming the id, when one is absent.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.store.R;

/**
 * View binding for the {@code fileaty_item_recitem_view} layout.
 */
public final class FileatyItemRecitemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fileatyItemRecitemName;

  /**
   * Despite its name, this is a child found under the LinearLayout root, not the root that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout fileatyItemRecitemRootview;

  /**
   * Kept as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View fileatyItemRecitemSpace;

  /**
   * Private; instances exist only through bind.
   */
  private FileatyItemRecitemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fileatyItemRecitemName,
      @NonNull RelativeLayout fileatyItemRecitemRootview, @NonNull View fileatyItemRecitemSpace) {
    this.rootView = rootView;
    this.fileatyItemRecitemName = fileatyItemRecitemName;
    this.fileatyItemRecitemRootview = fileatyItemRecitemRootview;
    this.fileatyItemRecitemSpace = fileatyItemRecitemSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileatyItemRecitemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileatyItemRecitemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the item root itself, which bind casts to
    // LinearLayout; attachToParent true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fileaty_item_recitem_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileatyItemRecitemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fileaty_item_recitem_name;
      TextView fileatyItemRecitemName = ViewBindings.findChildViewById(rootView, id);
      if (fileatyItemRecitemName == null) {
        break missingId;
      }

      // If the name view is found but this RelativeLayout is not, id stays at
      // R.id.fileaty_item_recitem_rootview for the message.
      id = R.id.fileaty_item_recitem_rootview;
      RelativeLayout fileatyItemRecitemRootview = ViewBindings.findChildViewById(rootView, id);
      if (fileatyItemRecitemRootview == null) {
        break missingId;
      }

      id = R.id.fileaty_item_recitem_space;
      View fileatyItemRecitemSpace = ViewBindings.findChildViewById(rootView, id);
      if (fileatyItemRecitemSpace == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after all
      // lookups have passed.
      return new FileatyItemRecitemViewBinding((LinearLayout) rootView, fileatyItemRecitemName,
          fileatyItemRecitemRootview, fileatyItemRecitemSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
