/*
 * Binds the dialog_common layout to typed fields for its cancel, content and ok text views and the
 * myfgUserimg image. Both inflate overloads build the layout and hand its root to bind. bind finds
 * each child by id in a fixed order and only then casts the root to RelativeLayout. Calling bind
 * alone also works on a tree that is already inflated.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.store.R;

/**
 * View binding for the {@code dialog_common} layout.
 */
public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commonDialogCancel;

  @NonNull
  public final TextView commonDialogContent;

  @NonNull
  public final TextView commonDialogOk;

  @NonNull
  public final RoundedImageView myfgUserimg;

  /**
   * Private, so instances come only from bind, after every child lookup has returned non-null.
   */
  private DialogCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commonDialogCancel, @NonNull TextView commonDialogContent,
      @NonNull TextView commonDialogOk, @NonNull RoundedImageView myfgUserimg) {
    this.rootView = rootView;
    this.commonDialogCancel = commonDialogCancel;
    this.commonDialogContent = commonDialogContent;
    this.commonDialogOk = commonDialogOk;
    this.myfgUserimg = myfgUserimg;
  }

  /**
   * Returns the root bind received, typed as RelativeLayout so callers skip a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from it and still
    // return the inflated root that bind needs; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If cancel and content are found but ok is not, the break leaves id as R.id.common_dialog_ok.
    missingId: {
      id = R.id.common_dialog_cancel;
      TextView commonDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogCancel == null) {
        break missingId;
      }

      id = R.id.common_dialog_content;
      TextView commonDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogContent == null) {
        break missingId;
      }

      id = R.id.common_dialog_ok;
      TextView commonDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogOk == null) {
        break missingId;
      }

      id = R.id.myfg_userimg;
      RoundedImageView myfgUserimg = ViewBindings.findChildViewById(rootView, id);
      if (myfgUserimg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new DialogCommonBinding((RelativeLayout) rootView, commonDialogCancel,
          commonDialogContent, commonDialogOk, myfgUserimg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
