/*
 * Binds the dialog_cancelhelp layout: a RelativeLayout root with an EditText and three TextViews,
 * exposed as final fields. Both inflate overloads end in bind, which checks each child by id and
 * throws, naming the first missing one, so no field is null in a returned instance.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.store.R;

public final class DialogCancelhelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelhelpDialogCancel;

  /**
   * The only editable view in this binding; its type is checked by the cast at lookup, so a
   * non-EditText under cancelhelp_dialog_content fails with ClassCastException.
   */
  @NonNull
  public final EditText cancelhelpDialogContent;

  @NonNull
  public final TextView cancelhelpDialogLengthtip;

  @NonNull
  public final TextView cancelhelpDialogSend;

  private DialogCancelhelpBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelhelpDialogCancel, @NonNull EditText cancelhelpDialogContent,
      @NonNull TextView cancelhelpDialogLengthtip, @NonNull TextView cancelhelpDialogSend) {
    this.rootView = rootView;
    this.cancelhelpDialogCancel = cancelhelpDialogCancel;
    this.cancelhelpDialogContent = cancelhelpDialogContent;
    this.cancelhelpDialogLengthtip = cancelhelpDialogLengthtip;
    this.cancelhelpDialogSend = cancelhelpDialogSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelhelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelhelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of the parent's
    // type; addView below then attaches it when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cancelhelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelhelpBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run cancel, content, lengthtip, send; id holds the one being searched, so the
    // first absent view ends the block and is the one reported.
    missingId: {
      id = R.id.cancelhelp_dialog_cancel;
      TextView cancelhelpDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (cancelhelpDialogCancel == null) {
        break missingId;
      }

      id = R.id.cancelhelp_dialog_content;
      EditText cancelhelpDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (cancelhelpDialogContent == null) {
        break missingId;
      }

      id = R.id.cancelhelp_dialog_lengthtip;
      TextView cancelhelpDialogLengthtip = ViewBindings.findChildViewById(rootView, id);
      if (cancelhelpDialogLengthtip == null) {
        break missingId;
      }

      id = R.id.cancelhelp_dialog_send;
      TextView cancelhelpDialogSend = ViewBindings.findChildViewById(rootView, id);
      if (cancelhelpDialogSend == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogCancelhelpBinding((RelativeLayout) rootView, cancelhelpDialogCancel,
          cancelhelpDialogContent, cancelhelpDialogLengthtip, cancelhelpDialogSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
