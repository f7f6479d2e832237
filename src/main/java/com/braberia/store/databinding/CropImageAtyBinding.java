/*
 * Binds the crop_image_aty layout: a LinearLayout root with two TextViews and a CropView from the
 * scissors library, held in final fields. Both inflate overloads end in bind, which checks each
 * child by id and throws, naming the first one missing, so a returned instance never holds null.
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

import com.lyft.android.scissors.CropView;
import com.braberia.store.R;

public final class CropImageAtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cropatyCancel;

  @NonNull
  public final CropView cropatyCropview;

  @NonNull
  public final TextView cropatyOk;

  private CropImageAtyBinding(@NonNull LinearLayout rootView, @NonNull TextView cropatyCancel,
      @NonNull CropView cropatyCropview, @NonNull TextView cropatyOk) {
    this.rootView = rootView;
    this.cropatyCancel = cropatyCancel;
    this.cropatyCropview = cropatyCropview;
    this.cropatyOk = cropatyOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageAtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageAtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout params; attaching happens in the addView below
    // when requested, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.crop_image_aty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageAtyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cropaty_cancel;
      TextView cropatyCancel = ViewBindings.findChildViewById(rootView, id);
      if (cropatyCancel == null) {
        break missingId;
      }

      id = R.id.cropaty_cropview;
      // The result is cast to CropView at this assignment, so a view of another class under
      // cropaty_cropview throws ClassCastException instead of reaching the null check.
      CropView cropatyCropview = ViewBindings.findChildViewById(rootView, id);
      if (cropatyCropview == null) {
        break missingId;
      }

      id = R.id.cropaty_ok;
      TextView cropatyOk = ViewBindings.findChildViewById(rootView, id);
      if (cropatyOk == null) {
        break missingId;
      }

      return new CropImageAtyBinding((LinearLayout) rootView, cropatyCancel, cropatyCropview,
          cropatyOk);
    }
    // Reached only through a break; id then holds the first of cancel, cropview and ok that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
