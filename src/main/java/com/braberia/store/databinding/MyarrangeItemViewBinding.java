/*
 * Wraps the myarrange_item_view layout so callers reach its seven child views through final fields
 * instead of repeated lookups. Both inflate methods build the view tree and then hand it to bind,
 * which looks up every child by ID in a fixed order and builds the object only when all seven are
 * found. A missing child stops construction with a NullPointerException naming the first absent
 * ID, so a returned binding holds only non-null views under a LinearLayout root.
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

public final class MyarrangeItemViewBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a root of any other type fails with
   * ClassCastException before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myarrangeatyItemInvitedid;

  @NonNull
  public final TextView myarrangeatyItemInvitedname;

  @NonNull
  public final ImageView myarrangeatyItemInvitedphone;

  @NonNull
  public final TextView myarrangeatyItemInviteid;

  @NonNull
  public final TextView myarrangeatyItemInvitename;

  @NonNull
  public final ImageView myarrangeatyItemInvitephone;

  @NonNull
  public final TextView myarrangeatyItemTime;

  private MyarrangeItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myarrangeatyItemInvitedid, @NonNull TextView myarrangeatyItemInvitedname,
      @NonNull ImageView myarrangeatyItemInvitedphone, @NonNull TextView myarrangeatyItemInviteid,
      @NonNull TextView myarrangeatyItemInvitename, @NonNull ImageView myarrangeatyItemInvitephone,
      @NonNull TextView myarrangeatyItemTime) {
    this.rootView = rootView;
    this.myarrangeatyItemInvitedid = myarrangeatyItemInvitedid;
    this.myarrangeatyItemInvitedname = myarrangeatyItemInvitedname;
    this.myarrangeatyItemInvitedphone = myarrangeatyItemInvitedphone;
    this.myarrangeatyItemInviteid = myarrangeatyItemInviteid;
    this.myarrangeatyItemInvitename = myarrangeatyItemInvitename;
    this.myarrangeatyItemInvitephone = myarrangeatyItemInvitephone;
    this.myarrangeatyItemTime = myarrangeatyItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it.
   */
  @NonNull
  public static MyarrangeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyarrangeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by addView below instead, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.myarrange_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyarrangeItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first ID
    // not found. For example, if invitedid is found but invitedname is not, the second check
    // breaks and the error names myarrangeaty_item_invitedname.
    missingId: {
      id = R.id.myarrangeaty_item_invitedid;
      TextView myarrangeatyItemInvitedid = ViewBindings.findChildViewById(rootView, id);
      if (myarrangeatyItemInvitedid == null) {
        break missingId;
      }

      id = R.id.myarrangeaty_item_invitedname;
      TextView myarrangeatyItemInvitedname = ViewBindings.findChildViewById(rootView, id);
      if (myarrangeatyItemInvitedname == null) {
        break missingId;
      }

      id = R.id.myarrangeaty_item_invitedphone;
      ImageView myarrangeatyItemInvitedphone = ViewBindings.findChildViewById(rootView, id);
      if (myarrangeatyItemInvitedphone == null) {
        break missingId;
      }

      id = R.id.myarrangeaty_item_inviteid;
      TextView myarrangeatyItemInviteid = ViewBindings.findChildViewById(rootView, id);
      if (myarrangeatyItemInviteid == null) {
        break missingId;
      }

      id = R.id.myarrangeaty_item_invitename;
      TextView myarrangeatyItemInvitename = ViewBindings.findChildViewById(rootView, id);
      if (myarrangeatyItemInvitename == null) {
        break missingId;
      }

      id = R.id.myarrangeaty_item_invitephone;
      ImageView myarrangeatyItemInvitephone = ViewBindings.findChildViewById(rootView, id);
      if (myarrangeatyItemInvitephone == null) {
        break missingId;
      }

      id = R.id.myarrangeaty_item_time;
      TextView myarrangeatyItemTime = ViewBindings.findChildViewById(rootView, id);
      if (myarrangeatyItemTime == null) {
        break missingId;
      }

      return new MyarrangeItemViewBinding((LinearLayout) rootView, myarrangeatyItemInvitedid,
          myarrangeatyItemInvitedname, myarrangeatyItemInvitedphone, myarrangeatyItemInviteid,
          myarrangeatyItemInvitename, myarrangeatyItemInvitephone, myarrangeatyItemTime);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form so the message
    // is readable; only the first missing view in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
