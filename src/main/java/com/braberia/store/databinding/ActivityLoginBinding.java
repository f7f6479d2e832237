/*
 * Typed holder for the activity_login layout: a RelativeLayout root with two EditText fields, five
 * TextViews, an ImageView, a LinearLayout, and an included title bar wrapped in
 * CommonTitlebarBinding. inflate creates the view tree, and bind looks up all ten children by ID.
 * The holder exists only when all of them are found; the first missing one ends bind with a
 * NullPointerException naming it.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.store.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loginatyLogin;

  @NonNull
  public final EditText loginatyPhone;

  @NonNull
  public final ImageView loginatyPrivacyAgreeiv;

  @NonNull
  public final LinearLayout loginatyPrivacyLl;

  @NonNull
  public final TextView loginatyPrivacyWeb1;

  @NonNull
  public final TextView loginatyPrivacyWeb2;

  @NonNull
  public final EditText loginatyPwd;

  @NonNull
  public final TextView loginatyRegist;

  @NonNull
  public final TextView loginatyResetpwd;

  @NonNull
  public final CommonTitlebarBinding loginatyTitlebar;

  /**
   * Only bind calls this, after checking every view, so all fields are non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView loginatyLogin,
      @NonNull EditText loginatyPhone, @NonNull ImageView loginatyPrivacyAgreeiv,
      @NonNull LinearLayout loginatyPrivacyLl, @NonNull TextView loginatyPrivacyWeb1,
      @NonNull TextView loginatyPrivacyWeb2, @NonNull EditText loginatyPwd,
      @NonNull TextView loginatyRegist, @NonNull TextView loginatyResetpwd,
      @NonNull CommonTitlebarBinding loginatyTitlebar) {
    this.rootView = rootView;
    this.loginatyLogin = loginatyLogin;
    this.loginatyPhone = loginatyPhone;
    this.loginatyPrivacyAgreeiv = loginatyPrivacyAgreeiv;
    this.loginatyPrivacyLl = loginatyPrivacyLl;
    this.loginatyPrivacyWeb1 = loginatyPrivacyWeb1;
    this.loginatyPrivacyWeb2 = loginatyPrivacyWeb2;
    this.loginatyPwd = loginatyPwd;
    this.loginatyRegist = loginatyRegist;
    this.loginatyResetpwd = loginatyResetpwd;
    this.loginatyTitlebar = loginatyTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller, such as BaseActivity through reflection, sets the root
    // as the content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, then adds the root itself only on request.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.loginaty_login;
      TextView loginatyLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginatyLogin == null) {
        break missingId;
      }

      id = R.id.loginaty_phone;
      EditText loginatyPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginatyPhone == null) {
        break missingId;
      }

      // Example: if loginaty_privacy_agreeiv is absent, login and phone have already been found,
      // this lookup returns null, the break keeps id at R.id.loginaty_privacy_agreeiv, and the
      // remaining seven lookups never run.
      id = R.id.loginaty_privacy_agreeiv;
      ImageView loginatyPrivacyAgreeiv = ViewBindings.findChildViewById(rootView, id);
      if (loginatyPrivacyAgreeiv == null) {
        break missingId;
      }

      id = R.id.loginaty_privacy_ll;
      LinearLayout loginatyPrivacyLl = ViewBindings.findChildViewById(rootView, id);
      if (loginatyPrivacyLl == null) {
        break missingId;
      }

      id = R.id.loginaty_privacy_web1;
      TextView loginatyPrivacyWeb1 = ViewBindings.findChildViewById(rootView, id);
      if (loginatyPrivacyWeb1 == null) {
        break missingId;
      }

      id = R.id.loginaty_privacy_web2;
      TextView loginatyPrivacyWeb2 = ViewBindings.findChildViewById(rootView, id);
      if (loginatyPrivacyWeb2 == null) {
        break missingId;
      }

      id = R.id.loginaty_pwd;
      EditText loginatyPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginatyPwd == null) {
        break missingId;
      }

      id = R.id.loginaty_regist;
      TextView loginatyRegist = ViewBindings.findChildViewById(rootView, id);
      if (loginatyRegist == null) {
        break missingId;
      }

      id = R.id.loginaty_resetpwd;
      TextView loginatyResetpwd = ViewBindings.findChildViewById(rootView, id);
      if (loginatyResetpwd == null) {
        break missingId;
      }

      id = R.id.loginaty_titlebar;
      View loginatyTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (loginatyTitlebar == null) {
        break missingId;
      }
      // The title bar view is the only one wrapped in a nested binding here.
      CommonTitlebarBinding binding_loginatyTitlebar = CommonTitlebarBinding.bind(loginatyTitlebar);

      // Casting to RelativeLayout requires the layout root to be one; otherwise bind throws
      // ClassCastException instead of returning.
      return new ActivityLoginBinding((RelativeLayout) rootView, loginatyLogin, loginatyPhone,
          loginatyPrivacyAgreeiv, loginatyPrivacyLl, loginatyPrivacyWeb1, loginatyPrivacyWeb2,
          loginatyPwd, loginatyRegist, loginatyResetpwd, binding_loginatyTitlebar);
    }
    // id names the view whose lookup broke out of the block; getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
