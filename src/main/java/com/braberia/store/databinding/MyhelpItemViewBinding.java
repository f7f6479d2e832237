/*
 * Wraps the myhelp_item_view layout and exposes its sixteen child views, mostly TextViews plus two
 * ImageViews, one LinearLayout and one plain View, as final fields. The inflate methods create the
 * tree and pass it to bind, which resolves each child by ID in turn and builds the binding only
 * when every lookup succeeds. The first absent ID aborts with a NullPointerException, so code
 * holding a binding can use any field without null checks. The root is cast to LinearLayout and
 * returned by getRoot.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.store.R;

public final class MyhelpItemViewBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, so a layout with a different
   * root type fails with ClassCastException rather than producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so callers can treat it as a container; a view under this ID of any
   * other type makes the lookup in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout myhelpitemviewBtnll;

  @NonNull
  public final TextView myhelpitemviewCancelbtn;

  @NonNull
  public final TextView myhelpitemviewFinishbtn;

  @NonNull
  public final TextView myhelpitemviewInstorebtn;

  @NonNull
  public final ImageView myhelpitemviewInvitePhone;

  @NonNull
  public final ImageView myhelpitemviewInvitedPhone;

  @NonNull
  public final TextView myhelpitemviewInviteddetail;

  @NonNull
  public final TextView myhelpitemviewInvitedetail;

  @NonNull
  public final TextView myhelpitemviewInvitedinfo;

  @NonNull
  public final TextView myhelpitemviewInviteinfo;

  @NonNull
  public final TextView myhelpitemviewOrdertime;

  @NonNull
  public final TextView myhelpitemviewOthertime;

  @NonNull
  public final TextView myhelpitemviewResettimebtn;

  @NonNull
  public final TextView myhelpitemviewSettimebtn;

  @NonNull
  public final TextView myhelpitemviewStatus;

  /**
   * Declared as plain View, so bind accepts any widget under this ID, and callers get only View
   * methods such as visibility and layout params.
   */
  @NonNull
  public final View myhelpitemviewTopspace;

  /**
   * Private, so instances come only from bind, which has already checked all sixteen children.
   * Adding a child means changing the field, this parameter list and the lookup and constructor
   * call in bind together, keeping one order throughout.
   */
  private MyhelpItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myhelpitemviewBtnll, @NonNull TextView myhelpitemviewCancelbtn,
      @NonNull TextView myhelpitemviewFinishbtn, @NonNull TextView myhelpitemviewInstorebtn,
      @NonNull ImageView myhelpitemviewInvitePhone, @NonNull ImageView myhelpitemviewInvitedPhone,
      @NonNull TextView myhelpitemviewInviteddetail, @NonNull TextView myhelpitemviewInvitedetail,
      @NonNull TextView myhelpitemviewInvitedinfo, @NonNull TextView myhelpitemviewInviteinfo,
      @NonNull TextView myhelpitemviewOrdertime, @NonNull TextView myhelpitemviewOthertime,
      @NonNull TextView myhelpitemviewResettimebtn, @NonNull TextView myhelpitemviewSettimebtn,
      @NonNull TextView myhelpitemviewStatus, @NonNull View myhelpitemviewTopspace) {
    this.rootView = rootView;
    this.myhelpitemviewBtnll = myhelpitemviewBtnll;
    this.myhelpitemviewCancelbtn = myhelpitemviewCancelbtn;
    this.myhelpitemviewFinishbtn = myhelpitemviewFinishbtn;
    this.myhelpitemviewInstorebtn = myhelpitemviewInstorebtn;
    this.myhelpitemviewInvitePhone = myhelpitemviewInvitePhone;
    this.myhelpitemviewInvitedPhone = myhelpitemviewInvitedPhone;
    this.myhelpitemviewInviteddetail = myhelpitemviewInviteddetail;
    this.myhelpitemviewInvitedetail = myhelpitemviewInvitedetail;
    this.myhelpitemviewInvitedinfo = myhelpitemviewInvitedinfo;
    this.myhelpitemviewInviteinfo = myhelpitemviewInviteinfo;
    this.myhelpitemviewOrdertime = myhelpitemviewOrdertime;
    this.myhelpitemviewOthertime = myhelpitemviewOthertime;
    this.myhelpitemviewResettimebtn = myhelpitemviewResettimebtn;
    this.myhelpitemviewSettimebtn = myhelpitemviewSettimebtn;
    this.myhelpitemviewStatus = myhelpitemviewStatus;
    this.myhelpitemviewTopspace = myhelpitemviewTopspace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the tree with no parent, so the root gets no container layout params and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static MyhelpItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyhelpItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater give the root layout params suited to
    // that parent without attaching it. Attaching happens below through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.myhelp_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyhelpItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block works as an early exit: each failed lookup breaks to the code after it
    // with id still set to the ID just tried. For example, if everything through invitePhone is
    // found but myhelpitemview_invitedPhone is not, the sixth check breaks and the message names
    // that ID.
    missingId: {
      id = R.id.myhelpitemview_btnll;
      // findChildViewById is generic, so assigning its result inserts a cast: a view under this ID
      // that is not a LinearLayout throws ClassCastException here instead of returning null.
      LinearLayout myhelpitemviewBtnll = ViewBindings.findChildViewById(rootView, id);
      if (myhelpitemviewBtnll == null) {
        break missingId;
      }

      id = R.id.myhelpitemview_cancelbtn;
      TextView myhelpitemviewCancelbtn = ViewBindings.findChildViewById(rootView, id);
      if (myhelpitemviewCancelbtn == null) {
        break missingId;
      }

      id = R.id.myhelpitemview_finishbtn;
      TextView myhelpitemviewFinishbtn = ViewBindings.findChildViewById(rootView, id);
      if (myhelpitemviewFinishbtn == null) {
        break missingId;
      }

      id = R.id.myhelpitemview_instorebtn;
      TextView myhelpitemviewInstorebtn = ViewBindings.findChildViewById(rootView, id);
      if (myhelpitemviewInstorebtn == null) {
        break missingId;
      }

      id = R.id.myhelpitemview_invitePhone;
      ImageView myhelpitemviewInvitePhone = ViewBindings.findChildViewById(rootView, id);
      if (myhelpitemviewInvitePhone == null) {
        break missingId;
      }

      id = R.id.myhelpitemview_invitedPhone;
      ImageView myhelpitemviewInvitedPhone = ViewBindings.findChildViewById(rootView, id);
      if (myhelpitemviewInvitedPhone == null) {
        break missingId;
      }

      id = R.id.myhelpitemview_inviteddetail;
      TextView myhelpitemviewInviteddetail = ViewBindings.findChildViewById(rootView, id);
      if (myhelpitemviewInviteddetail == null) {
        break missingId;
      }

      id = R.id.myhelpitemview_invitedetail;
      TextView myhelpitemviewInvitedetail = ViewBindings.findChildViewById(rootView, id);
      if (myhelpitemviewInvitedetail == null) {
        break missingId;
      }

      id = R.id.myhelpitemview_invitedinfo;
      TextView myhelpitemviewInvitedinfo = ViewBindings.findChildViewById(rootView, id);
      if (myhelpitemviewInvitedinfo == null) {
        break missingId;
      }

      id = R.id.myhelpitemview_inviteinfo;
      TextView myhelpitemviewInviteinfo = ViewBindings.findChildViewById(rootView, id);
      if (myhelpitemviewInviteinfo == null) {
        break missingId;
      }

      id = R.id.myhelpitemview_ordertime;
      TextView myhelpitemviewOrdertime = ViewBindings.findChildViewById(rootView, id);
      if (myhelpitemviewOrdertime == null) {
        break missingId;
      }

      id = R.id.myhelpitemview_othertime;
      TextView myhelpitemviewOthertime = ViewBindings.findChildViewById(rootView, id);
      if (myhelpitemviewOthertime == null) {
        break missingId;
      }

      id = R.id.myhelpitemview_resettimebtn;
      TextView myhelpitemviewResettimebtn = ViewBindings.findChildViewById(rootView, id);
      if (myhelpitemviewResettimebtn == null) {
        break missingId;
      }

      id = R.id.myhelpitemview_settimebtn;
      TextView myhelpitemviewSettimebtn = ViewBindings.findChildViewById(rootView, id);
      if (myhelpitemviewSettimebtn == null) {
        break missingId;
      }

      id = R.id.myhelpitemview_status;
      TextView myhelpitemviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (myhelpitemviewStatus == null) {
        break missingId;
      }

      id = R.id.myhelpitemview_topspace;
      // Any View subclass passes this lookup because the target type is View; only a missing ID
      // fails it.
      View myhelpitemviewTopspace = ViewBindings.findChildViewById(rootView, id);
      if (myhelpitemviewTopspace == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most neighbours share the
      // TextView type, so two swapped arguments still compile but bind a field to the wrong
      // widget.
      return new MyhelpItemViewBinding((LinearLayout) rootView, myhelpitemviewBtnll,
          myhelpitemviewCancelbtn, myhelpitemviewFinishbtn, myhelpitemviewInstorebtn,
          myhelpitemviewInvitePhone, myhelpitemviewInvitedPhone, myhelpitemviewInviteddetail,
          myhelpitemviewInvitedetail, myhelpitemviewInvitedinfo, myhelpitemviewInviteinfo,
          myhelpitemviewOrdertime, myhelpitemviewOthertime, myhelpitemviewResettimebtn,
          myhelpitemviewSettimebtn, myhelpitemviewStatus, myhelpitemviewTopspace);
    }
    // getResourceName yields the package:type/entry form of the first ID not found. Later missing
    // IDs are never checked, so fixing one may reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
