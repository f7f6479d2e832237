/*
 * Wraps the picker_dialog_view layout, whose RelativeLayout root holds title, cancel and OK
 * TextViews plus three picker widgets from the wheelpicker and wheelview libraries: a
 * DateWheelLayout, a LinkageWheelLayout and a single WheelView. The inflate methods create the
 * tree and call bind, which looks up all six children by ID and builds the binding only if each
 * exists. Because every picker is required, the layout must contain all three widget kinds; a
 * missing one raises a NullPointerException naming its ID.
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

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.braberia.store.R;

public final class PickerDialogViewBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so the layout's root must be one or binding
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pickerCancel;

  @NonNull
  public final DateWheelLayout pickerDate;

  @NonNull
  public final LinkageWheelLayout pickerMulti;

  @NonNull
  public final TextView pickerOk;

  @NonNull
  public final WheelView pickerSingle;

  @NonNull
  public final TextView pickerTitle;

  private PickerDialogViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView pickerCancel,
      @NonNull DateWheelLayout pickerDate, @NonNull LinkageWheelLayout pickerMulti,
      @NonNull TextView pickerOk, @NonNull WheelView pickerSingle, @NonNull TextView pickerTitle) {
    this.rootView = rootView;
    this.pickerCancel = pickerCancel;
    this.pickerDate = pickerDate;
    this.pickerMulti = pickerMulti;
    this.pickerOk = pickerOk;
    this.pickerSingle = pickerSingle;
    this.pickerTitle = pickerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no container layout params until the
    // caller adds it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params for that parent; addView
    // below attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.picker_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerDialogViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID before the search, so breaking out leaves id naming the first
    // missing child. If picker_date is absent, for example, the cancel lookup succeeds, the second
    // check breaks, and the error names picker_date.
    missingId: {
      id = R.id.picker_cancel;
      TextView pickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (pickerCancel == null) {
        break missingId;
      }

      id = R.id.picker_date;
      // The generic lookup casts to DateWheelLayout at assignment, so a different widget under
      // this ID throws ClassCastException here instead of being treated as missing.
      DateWheelLayout pickerDate = ViewBindings.findChildViewById(rootView, id);
      if (pickerDate == null) {
        break missingId;
      }

      id = R.id.picker_multi;
      LinkageWheelLayout pickerMulti = ViewBindings.findChildViewById(rootView, id);
      if (pickerMulti == null) {
        break missingId;
      }

      id = R.id.picker_ok;
      TextView pickerOk = ViewBindings.findChildViewById(rootView, id);
      if (pickerOk == null) {
        break missingId;
      }

      id = R.id.picker_single;
      WheelView pickerSingle = ViewBindings.findChildViewById(rootView, id);
      if (pickerSingle == null) {
        break missingId;
      }

      id = R.id.picker_title;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      return new PickerDialogViewBinding((RelativeLayout) rootView, pickerCancel, pickerDate,
          pickerMulti, pickerOk, pickerSingle, pickerTitle);
    }
    // Resolves the ID to its package:type/entry resource name for the message; later missing IDs
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
