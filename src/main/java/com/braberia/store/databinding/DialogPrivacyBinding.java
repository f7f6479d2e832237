/*
 * Binds the dialog_privacy layout to typed fields for its agree, cancel and content text views
 * under a LinearLayout root. Callers either inflate the layout, which ends in bind, or call bind
 * on a view they already hold. bind checks the three ids in order and throws at the first one with
 * no matching child.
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
 * View binding for the {@code dialog_privacy} layout.
 */
public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView privacyDialogAgree;

  @NonNull
  public final TextView privacyDialogCancel;

  @NonNull
  public final TextView privacyDialogContent;

  /**
   * Private; bind is the single path here and passes only non-null views.
   */
  private DialogPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView privacyDialogAgree, @NonNull TextView privacyDialogCancel,
      @NonNull TextView privacyDialogContent) {
    this.rootView = rootView;
    this.privacyDialogAgree = privacyDialogAgree;
    this.privacyDialogCancel = privacyDialogCancel;
    this.privacyDialogContent = privacyDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same root that bind was given, returned typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, inflate returns the inflated root rather than parent, and that root
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters only for the error: with agree present and both cancel and content missing,
      // id stops at R.id.privacy_dialog_cancel.
      id = R.id.privacy_dialog_agree;
      TextView privacyDialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogAgree == null) {
        break missingId;
      }

      id = R.id.privacy_dialog_cancel;
      TextView privacyDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogCancel == null) {
        break missingId;
      }

      id = R.id.privacy_dialog_content;
      TextView privacyDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogContent == null) {
        break missingId;
      }

      return new DialogPrivacyBinding((LinearLayout) rootView, privacyDialogAgree,
          privacyDialogCancel, privacyDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
