/*
 * Binds the dialog_timepicker layout to typed fields: a RelativeLayout holding cancel and ok text
 * views and a DatimeWheelLayout picker. inflate builds the view tree and passes its root to bind.
 * bind finds the three children by id and stops at the first absent one. It wraps them in an
 * instance that holds only these references.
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

import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.braberia.store.R;

/**
 * View binding for the {@code dialog_timepicker} layout.
 */
public final class DialogTimepickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView timpickerDialogCancel;

  @NonNull
  public final TextView timpickerDialogOk;

  @NonNull
  public final DatimeWheelLayout timpickerDialogPicker;

  /**
   * Reached only from bind, once all three views are non-null.
   */
  private DialogTimepickerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView timpickerDialogCancel, @NonNull TextView timpickerDialogOk,
      @NonNull DatimeWheelLayout timpickerDialogPicker) {
    this.rootView = rootView;
    this.timpickerDialogCancel = timpickerDialogCancel;
    this.timpickerDialogOk = timpickerDialogOk;
    this.timpickerDialogPicker = timpickerDialogPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimepickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that the returned root, not parent, reaches bind;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_timepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimepickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.timpicker_dialog_cancel;
      TextView timpickerDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (timpickerDialogCancel == null) {
        break missingId;
      }

      id = R.id.timpicker_dialog_ok;
      TextView timpickerDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (timpickerDialogOk == null) {
        break missingId;
      }

      id = R.id.timpicker_dialog_picker;
      // The generic lookup casts to the declared type, so a view with this id of another class
      // throws ClassCastException rather than breaking out.
      DatimeWheelLayout timpickerDialogPicker = ViewBindings.findChildViewById(rootView, id);
      if (timpickerDialogPicker == null) {
        break missingId;
      }

      return new DialogTimepickerBinding((RelativeLayout) rootView, timpickerDialogCancel,
          timpickerDialogOk, timpickerDialogPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout missing only the ok view gives a message ending in
    // id/timpicker_dialog_ok.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
