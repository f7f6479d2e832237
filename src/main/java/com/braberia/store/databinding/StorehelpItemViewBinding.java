/*
 * Binds the storehelp_item_view layout into an object whose public final fields reach eleven child
 * views: eight TextViews, two ImageViews and one plain View. Either inflate overload builds the
 * tree and hands its root to bind. bind needs a LinearLayout root and resolves every child before
 * constructing, so a returned binding never holds a null field. bind can also wrap a tree that was
 * inflated elsewhere.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.store.R;

public final class StorehelpItemViewBinding implements ViewBinding {

    /**
     * Returned by getRoot; set from the cast root in bind and never reassigned.
     */
    private final LinearLayout rootView;
    public final TextView storehelpitemviewAddhelp;
    /**
     * Its id and the next field's id differ by one letter, invitePhone and invitedPhone. bind
     * looks each up separately, so both must exist in the layout.
     */
    public final ImageView storehelpitemviewInvitePhone;
    public final ImageView storehelpitemviewInvitedPhone;
    /**
     * Same one-letter gap as the phone pair: inviteddetail and invitedetail, and below them
     * invitedinfo and inviteinfo, are four distinct ids, each required.
     */
    public final TextView storehelpitemviewInviteddetail;
    public final TextView storehelpitemviewInvitedetail;
    public final TextView storehelpitemviewInvitedinfo;
    public final TextView storehelpitemviewInviteinfo;
    public final TextView storehelpitemviewOrdertime;
    public final TextView storehelpitemviewOthertime;
    public final TextView storehelpitemviewStatus;
    /**
     * Declared as plain View, so bind accepts any view class under this id and cannot fail here on
     * type.
     */
    public final View storehelpitemviewTopspace;

    private StorehelpItemViewBinding(
        LinearLayout rootView,
        TextView storehelpitemviewAddhelp,
        ImageView storehelpitemviewInvitePhone,
        ImageView storehelpitemviewInvitedPhone,
        TextView storehelpitemviewInviteddetail,
        TextView storehelpitemviewInvitedetail,
        TextView storehelpitemviewInvitedinfo,
        TextView storehelpitemviewInviteinfo,
        TextView storehelpitemviewOrdertime,
        TextView storehelpitemviewOthertime,
        TextView storehelpitemviewStatus,
        View storehelpitemviewTopspace
    ) {
        this.rootView = rootView;
        this.storehelpitemviewAddhelp = storehelpitemviewAddhelp;
        this.storehelpitemviewInvitePhone = storehelpitemviewInvitePhone;
        this.storehelpitemviewInvitedPhone = storehelpitemviewInvitedPhone;
        this.storehelpitemviewInviteddetail = storehelpitemviewInviteddetail;
        this.storehelpitemviewInvitedetail = storehelpitemviewInvitedetail;
        this.storehelpitemviewInvitedinfo = storehelpitemviewInvitedinfo;
        this.storehelpitemviewInviteinfo = storehelpitemviewInviteinfo;
        this.storehelpitemviewOrdertime = storehelpitemviewOrdertime;
        this.storehelpitemviewOthertime = storehelpitemviewOthertime;
        this.storehelpitemviewStatus = storehelpitemviewStatus;
        this.storehelpitemviewTopspace = storehelpitemviewTopspace;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StorehelpItemViewBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the root gets no layout params from a container and is not
        // added anywhere.
        return inflate(inflater, null, false);
    }

    public static StorehelpItemViewBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed only for layout params. Attaching stays false so inflate returns
        // this layout's root instead of parent.
        View root = inflater.inflate(R.layout.storehelp_item_view, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StorehelpItemViewBinding bind(View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.storehelpitemview_addhelp;
            // Lookups run in field order and stop at the first null. A child of the wrong class
            // throws ClassCastException at the assignment instead of reaching the message below.
            TextView storehelpitemviewAddhelp = ViewBindings.findChildViewById(rootView, id);
            if (storehelpitemviewAddhelp == null) {
                break missingId;
            }

            id = R.id.storehelpitemview_invitePhone;
            ImageView storehelpitemviewInvitePhone = ViewBindings.findChildViewById(rootView, id);
            if (storehelpitemviewInvitePhone == null) {
                break missingId;
            }

            id = R.id.storehelpitemview_invitedPhone;
            ImageView storehelpitemviewInvitedPhone = ViewBindings.findChildViewById(rootView, id);
            if (storehelpitemviewInvitedPhone == null) {
                break missingId;
            }

            id = R.id.storehelpitemview_inviteddetail;
            TextView storehelpitemviewInviteddetail = ViewBindings.findChildViewById(rootView, id);
            if (storehelpitemviewInviteddetail == null) {
                break missingId;
            }

            id = R.id.storehelpitemview_invitedetail;
            TextView storehelpitemviewInvitedetail = ViewBindings.findChildViewById(rootView, id);
            if (storehelpitemviewInvitedetail == null) {
                break missingId;
            }

            id = R.id.storehelpitemview_invitedinfo;
            TextView storehelpitemviewInvitedinfo = ViewBindings.findChildViewById(rootView, id);
            if (storehelpitemviewInvitedinfo == null) {
                break missingId;
            }

            id = R.id.storehelpitemview_inviteinfo;
            TextView storehelpitemviewInviteinfo = ViewBindings.findChildViewById(rootView, id);
            if (storehelpitemviewInviteinfo == null) {
                break missingId;
            }

            id = R.id.storehelpitemview_ordertime;
            TextView storehelpitemviewOrdertime = ViewBindings.findChildViewById(rootView, id);
            if (storehelpitemviewOrdertime == null) {
                break missingId;
            }

            id = R.id.storehelpitemview_othertime;
            TextView storehelpitemviewOthertime = ViewBindings.findChildViewById(rootView, id);
            if (storehelpitemviewOthertime == null) {
                break missingId;
            }

            id = R.id.storehelpitemview_status;
            TextView storehelpitemviewStatus = ViewBindings.findChildViewById(rootView, id);
            if (storehelpitemviewStatus == null) {
                break missingId;
            }

            id = R.id.storehelpitemview_topspace;
            // Last lookup; getting past it means all eleven children exist and the binding can be
            // built.
            View storehelpitemviewTopspace = ViewBindings.findChildViewById(rootView, id);
            if (storehelpitemviewTopspace == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout,
            // after all lookups have passed.
            return new StorehelpItemViewBinding((LinearLayout) rootView, storehelpitemviewAddhelp,
                    storehelpitemviewInvitePhone, storehelpitemviewInvitedPhone,
                    storehelpitemviewInviteddetail, storehelpitemviewInvitedetail,
                    storehelpitemviewInvitedinfo, storehelpitemviewInviteinfo,
                    storehelpitemviewOrdertime, storehelpitemviewOthertime, storehelpitemviewStatus,
                    storehelpitemviewTopspace);
        }
        // For example, if only storehelpitemview_status is absent, the nine lookups before it
        // succeed and the break leaves id at status. topspace is never searched, and the message
        // names the status view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
