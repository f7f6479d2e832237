/*
 * Binds the dialog_permission layout to typed fields: a LinearLayout root holding the
 * privacyDialogContent and privacyDialogKnow text views. The inflate overloads create the layout
 * and pass it to bind. bind checks both children before building the instance, so every field of a
 * returned object is non-null.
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

import com.braberia.store.R;

/**
 * View binding for the {@code dialog_permission} layout.
 */
public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyDialogContent;

  @NonNull
  public final TextView privacyDialogKnow;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private DialogPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyDialogContent, @NonNull TextView privacyDialogKnow) {
    this.rootView = rootView;
    this.privacyDialogContent = privacyDialogContent;
    this.privacyDialogKnow = privacyDialogKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; adding to parent happens below only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Content is checked before the know view, so if both are absent the message names
      // privacy_dialog_content.
      id = R.id.privacy_dialog_content;
      TextView privacyDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogContent == null) {
        break missingId;
      }

      id = R.id.privacy_dialog_know;
      TextView privacyDialogKnow = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogKnow == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, after both children are found.
      return new DialogPermissionBinding((LinearLayout) rootView, privacyDialogContent,
          privacyDialogKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
