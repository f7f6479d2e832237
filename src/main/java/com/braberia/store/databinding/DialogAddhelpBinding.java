/*
 * Binds the dialog_addhelp layout: a RelativeLayout root with a nested RelativeLayout and six
 * TextViews, exposed as final fields. Both inflate overloads create the tree and pass its root to
 * bind. bind checks each child id in turn. It builds the instance through the private constructor
 * when every child is present, and otherwise throws, naming the first id absent.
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

import com.braberia.store.R;

public final class DialogAddhelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout distinct from the root: bind finds it by id below the root rather than taking
   * the root itself.
   */
  @NonNull
  public final RelativeLayout addhelpDialogBg;

  @NonNull
  public final TextView addhelpDialogCancel;

  /**
   * This field and the next are looked up under two separate ids, addhelp_dialog_inviteddetail and
   * addhelp_dialog_invitedetail, so each holds its own view.
   */
  @NonNull
  public final TextView addhelpDialogInviteddetail;

  @NonNull
  public final TextView addhelpDialogInvitedetail;

  @NonNull
  public final TextView addhelpDialogInvitedinfo;

  @NonNull
  public final TextView addhelpDialogInviteinfo;

  @NonNull
  public final TextView addhelpDialogOk;

  private DialogAddhelpBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addhelpDialogBg, @NonNull TextView addhelpDialogCancel,
      @NonNull TextView addhelpDialogInviteddetail, @NonNull TextView addhelpDialogInvitedetail,
      @NonNull TextView addhelpDialogInvitedinfo, @NonNull TextView addhelpDialogInviteinfo,
      @NonNull TextView addhelpDialogOk) {
    this.rootView = rootView;
    this.addhelpDialogBg = addhelpDialogBg;
    this.addhelpDialogCancel = addhelpDialogCancel;
    this.addhelpDialogInviteddetail = addhelpDialogInviteddetail;
    this.addhelpDialogInvitedetail = addhelpDialogInvitedetail;
    this.addhelpDialogInvitedinfo = addhelpDialogInvitedinfo;
    this.addhelpDialogInviteinfo = addhelpDialogInviteinfo;
    this.addhelpDialogOk = addhelpDialogOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddhelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddhelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_addhelp, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it; passing
    // parent to inflate with false only sets layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddhelpBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before every lookup lets the code after this labeled block report the exact
    // view that broke out; for example, if addhelp_dialog_bg and the cancel view exist but
    // addhelp_dialog_inviteddetail does not, the message names inviteddetail and the four later
    // ids go unchecked.
    missingId: {
      id = R.id.addhelp_dialog_bg;
      RelativeLayout addhelpDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (addhelpDialogBg == null) {
        break missingId;
      }

      id = R.id.addhelp_dialog_cancel;
      TextView addhelpDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (addhelpDialogCancel == null) {
        break missingId;
      }

      id = R.id.addhelp_dialog_inviteddetail;
      TextView addhelpDialogInviteddetail = ViewBindings.findChildViewById(rootView, id);
      if (addhelpDialogInviteddetail == null) {
        break missingId;
      }

      id = R.id.addhelp_dialog_invitedetail;
      TextView addhelpDialogInvitedetail = ViewBindings.findChildViewById(rootView, id);
      if (addhelpDialogInvitedetail == null) {
        break missingId;
      }

      id = R.id.addhelp_dialog_invitedinfo;
      TextView addhelpDialogInvitedinfo = ViewBindings.findChildViewById(rootView, id);
      if (addhelpDialogInvitedinfo == null) {
        break missingId;
      }

      id = R.id.addhelp_dialog_inviteinfo;
      TextView addhelpDialogInviteinfo = ViewBindings.findChildViewById(rootView, id);
      if (addhelpDialogInviteinfo == null) {
        break missingId;
      }

      id = R.id.addhelp_dialog_ok;
      TextView addhelpDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (addhelpDialogOk == null) {
        break missingId;
      }

      return new DialogAddhelpBinding((RelativeLayout) rootView, addhelpDialogBg,
          addhelpDialogCancel, addhelpDialogInviteddetail, addhelpDialogInvitedetail,
          addhelpDialogInvitedinfo, addhelpDialogInviteinfo, addhelpDialogOk);
    }
    // The message is built from the resource name, not the raw integer, so it reads as the id's
    // name from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
