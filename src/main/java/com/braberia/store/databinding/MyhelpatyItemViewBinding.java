/*
 * Wraps the myhelpaty_item_view layout and exposes its four child views: three TextViews and one
 * ImageView. The inflate methods build the tree and pass it to bind, which looks up each child by
 * ID in order and builds the binding only when all four exist, otherwise throwing a
 * NullPointerException that names the first missing ID.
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

public final class MyhelpatyItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myhelpatyItemInviteid;

  @NonNull
  public final TextView myhelpatyItemInvitename;

  @NonNull
  public final ImageView myhelpatyItemInvitephone;

  @NonNull
  public final TextView myhelpatyItemTime;

  private MyhelpatyItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myhelpatyItemInviteid, @NonNull TextView myhelpatyItemInvitename,
      @NonNull ImageView myhelpatyItemInvitephone, @NonNull TextView myhelpatyItemTime) {
    this.rootView = rootView;
    this.myhelpatyItemInviteid = myhelpatyItemInviteid;
    this.myhelpatyItemInvitename = myhelpatyItemInvitename;
    this.myhelpatyItemInvitephone = myhelpatyItemInvitephone;
    this.myhelpatyItemTime = myhelpatyItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyhelpatyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no container layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyhelpatyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; attaching is left to addView below, so
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.myhelpaty_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyhelpatyItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break carries the failing ID out of the block. If
    // myhelpaty_item_invitephone is absent, for example, the two text lookups succeed, the third
    // breaks, and the error names that ID.
    missingId: {
      id = R.id.myhelpaty_item_inviteid;
      TextView myhelpatyItemInviteid = ViewBindings.findChildViewById(rootView, id);
      if (myhelpatyItemInviteid == null) {
        break missingId;
      }

      id = R.id.myhelpaty_item_invitename;
      TextView myhelpatyItemInvitename = ViewBindings.findChildViewById(rootView, id);
      if (myhelpatyItemInvitename == null) {
        break missingId;
      }

      id = R.id.myhelpaty_item_invitephone;
      ImageView myhelpatyItemInvitephone = ViewBindings.findChildViewById(rootView, id);
      if (myhelpatyItemInvitephone == null) {
        break missingId;
      }

      id = R.id.myhelpaty_item_time;
      TextView myhelpatyItemTime = ViewBindings.findChildViewById(rootView, id);
      if (myhelpatyItemTime == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout; any other root type throws
      // ClassCastException even though all four children were found.
      return new MyhelpatyItemViewBinding((LinearLayout) rootView, myhelpatyItemInviteid,
          myhelpatyItemInvitename, myhelpatyItemInvitephone, myhelpatyItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
