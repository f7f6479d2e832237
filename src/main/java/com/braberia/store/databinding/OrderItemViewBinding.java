/*
 * Wraps the order_item_view layout and exposes its eight child views: six TextViews and two
 * ImageViews under a LinearLayout root. The inflate methods create the tree and call bind, which
 * resolves each child by ID in a fixed sequence and constructs the binding only after all eight
 * lookups succeed. A missing child stops the sequence and raises a NullPointerException naming the
 * first absent ID, so fields of a returned binding are never null.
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

public final class OrderItemViewBinding implements ViewBinding {
  /**
   * Filled from the view passed to bind after a cast, so the layout's root must be a LinearLayout
   * or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderitemviewGetorder;

  @NonNull
  public final ImageView orderitemviewInvitePhone;

  @NonNull
  public final ImageView orderitemviewInvitedPhone;

  @NonNull
  public final TextView orderitemviewInviteddetail;

  @NonNull
  public final TextView orderitemviewInvitedetail;

  @NonNull
  public final TextView orderitemviewInvitedinfo;

  @NonNull
  public final TextView orderitemviewInviteinfo;

  @NonNull
  public final TextView orderitemviewOrdertime;

  /**
   * Private, so bind is the only path to an instance, and every argument has been checked against
   * null. Each field must keep a matching parameter and lookup in bind.
   */
  private OrderItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderitemviewGetorder, @NonNull ImageView orderitemviewInvitePhone,
      @NonNull ImageView orderitemviewInvitedPhone, @NonNull TextView orderitemviewInviteddetail,
      @NonNull TextView orderitemviewInvitedetail, @NonNull TextView orderitemviewInvitedinfo,
      @NonNull TextView orderitemviewInviteinfo, @NonNull TextView orderitemviewOrdertime) {
    this.rootView = rootView;
    this.orderitemviewGetorder = orderitemviewGetorder;
    this.orderitemviewInvitePhone = orderitemviewInvitePhone;
    this.orderitemviewInvitedPhone = orderitemviewInvitedPhone;
    this.orderitemviewInviteddetail = orderitemviewInviteddetail;
    this.orderitemviewInvitedetail = orderitemviewInvitedetail;
    this.orderitemviewInvitedinfo = orderitemviewInvitedinfo;
    this.orderitemviewInviteinfo = orderitemviewInviteinfo;
    this.orderitemviewOrdertime = orderitemviewOrdertime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is not attached and gets no parent-specific layout
    // params, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is always false, and the optional
    // addView below does the attaching, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break exits with it naming the first view not found.
    // For example, if orderitemview_getorder exists but orderitemview_invitePhone does not, the
    // second check breaks and the message names the invitePhone ID.
    missingId: {
      id = R.id.orderitemview_getorder;
      // The generic lookup casts to the declared type at assignment, so a view under this ID that
      // is not a TextView throws ClassCastException rather than returning null.
      TextView orderitemviewGetorder = ViewBindings.findChildViewById(rootView, id);
      if (orderitemviewGetorder == null) {
        break missingId;
      }

      id = R.id.orderitemview_invitePhone;
      ImageView orderitemviewInvitePhone = ViewBindings.findChildViewById(rootView, id);
      if (orderitemviewInvitePhone == null) {
        break missingId;
      }

      id = R.id.orderitemview_invitedPhone;
      ImageView orderitemviewInvitedPhone = ViewBindings.findChildViewById(rootView, id);
      if (orderitemviewInvitedPhone == null) {
        break missingId;
      }

      id = R.id.orderitemview_inviteddetail;
      TextView orderitemviewInviteddetail = ViewBindings.findChildViewById(rootView, id);
      if (orderitemviewInviteddetail == null) {
        break missingId;
      }

      id = R.id.orderitemview_invitedetail;
      TextView orderitemviewInvitedetail = ViewBindings.findChildViewById(rootView, id);
      if (orderitemviewInvitedetail == null) {
        break missingId;
      }

      id = R.id.orderitemview_invitedinfo;
      TextView orderitemviewInvitedinfo = ViewBindings.findChildViewById(rootView, id);
      if (orderitemviewInvitedinfo == null) {
        break missingId;
      }

      id = R.id.orderitemview_inviteinfo;
      TextView orderitemviewInviteinfo = ViewBindings.findChildViewById(rootView, id);
      if (orderitemviewInviteinfo == null) {
        break missingId;
      }

      id = R.id.orderitemview_ordertime;
      TextView orderitemviewOrdertime = ViewBindings.findChildViewById(rootView, id);
      if (orderitemviewOrdertime == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share the TextView type, so a
      // swap still compiles but wires a field to the wrong widget.
      return new OrderItemViewBinding((LinearLayout) rootView, orderitemviewGetorder,
          orderitemviewInvitePhone, orderitemviewInvitedPhone, orderitemviewInviteddetail,
          orderitemviewInvitedetail, orderitemviewInvitedinfo, orderitemviewInviteinfo,
          orderitemviewOrdertime);
    }
    // getResourceName gives the package:type/entry name of the ID left in id; only the first
    // missing view is reported per failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
