/*
 * Binds the activity_resetpwd layout, which holds four EditTexts, three TextViews and the included
 * title bar as a nested binding. bind looks the ids up in field order, starting with loginaty_ok
 * and ending with the title bar, and builds the binding only if every view is present. Otherwise
 * it throws a NullPointerException naming the first missing id. inflate creates the tree without
 * attaching it unless asked, then defers to bind.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.store.R;

public final class ActivityResetpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id loginaty_ok as it stands in this layout. The field name follows that id, not
   * the screen.
   */
  @NonNull
  public final TextView loginatyOk;

  @NonNull
  public final EditText resetpwdatyCode;

  @NonNull
  public final TextView resetpwdatyCodetip;

  @NonNull
  public final TextView resetpwdatyGetcode;

  @NonNull
  public final EditText resetpwdatyPhone;

  @NonNull
  public final EditText resetpwdatyPwd;

  @NonNull
  public final EditText resetpwdatyRepwd;

  @NonNull
  public final CommonTitlebarBinding resetpwdatyTitlebar;

  /**
   * Private, so instances come only from bind. Several parameters share the EditText or TextView
   * type, so their order must match the call in bind exactly, or fields would point at the wrong
   * views without any compile error.
   */
  private ActivityResetpwdBinding(@NonNull LinearLayout rootView, @NonNull TextView loginatyOk,
      @NonNull EditText resetpwdatyCode, @NonNull TextView resetpwdatyCodetip,
      @NonNull TextView resetpwdatyGetcode, @NonNull EditText resetpwdatyPhone,
      @NonNull EditText resetpwdatyPwd, @NonNull EditText resetpwdatyRepwd,
      @NonNull CommonTitlebarBinding resetpwdatyTitlebar) {
    this.rootView = rootView;
    this.loginatyOk = loginatyOk;
    this.resetpwdatyCode = resetpwdatyCode;
    this.resetpwdatyCodetip = resetpwdatyCodetip;
    this.resetpwdatyGetcode = resetpwdatyGetcode;
    this.resetpwdatyPhone = resetpwdatyPhone;
    this.resetpwdatyPwd = resetpwdatyPwd;
    this.resetpwdatyRepwd = resetpwdatyRepwd;
    this.resetpwdatyTitlebar = resetpwdatyTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens below, so the
    // returned root is the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_resetpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetpwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This id is checked first, so if it and later views are all missing, the message names
      // loginaty_ok.
      id = R.id.loginaty_ok;
      TextView loginatyOk = ViewBindings.findChildViewById(rootView, id);
      if (loginatyOk == null) {
        break missingId;
      }

      id = R.id.resetpwdaty_code;
      // The assignment to EditText means a view found under this id must be an EditText, or a
      // ClassCastException is thrown instead of the missing-view message.
      EditText resetpwdatyCode = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdatyCode == null) {
        break missingId;
      }

      id = R.id.resetpwdaty_codetip;
      TextView resetpwdatyCodetip = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdatyCodetip == null) {
        break missingId;
      }

      id = R.id.resetpwdaty_getcode;
      TextView resetpwdatyGetcode = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdatyGetcode == null) {
        break missingId;
      }

      id = R.id.resetpwdaty_phone;
      EditText resetpwdatyPhone = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdatyPhone == null) {
        break missingId;
      }

      id = R.id.resetpwdaty_pwd;
      EditText resetpwdatyPwd = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdatyPwd == null) {
        break missingId;
      }

      id = R.id.resetpwdaty_repwd;
      EditText resetpwdatyRepwd = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdatyRepwd == null) {
        break missingId;
      }

      id = R.id.resetpwdaty_titlebar;
      View resetpwdatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (resetpwdatyTitlebar == null) {
        break missingId;
      }
      // The title bar is checked last, so it is wrapped only after all seven plain views have been
      // found.
      CommonTitlebarBinding binding_resetpwdatyTitlebar = CommonTitlebarBinding.bind(resetpwdatyTitlebar);

      // Reached only when all eight lookups succeeded. The root cast to LinearLayout happens here.
      return new ActivityResetpwdBinding((LinearLayout) rootView, loginatyOk, resetpwdatyCode,
          resetpwdatyCodetip, resetpwdatyGetcode, resetpwdatyPhone, resetpwdatyPwd, resetpwdatyRepwd,
          binding_resetpwdatyTitlebar);
    }
    // getResourceName gives a "package:type/entry" string, e.g.
    // "com.braberia.store:id/resetpwdaty_phone", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the id stored just before the break, so the message names exactly one view, the first
    // absent one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
