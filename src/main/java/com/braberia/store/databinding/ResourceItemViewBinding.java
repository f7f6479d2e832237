/*
 * Binds the views of the resource_item_view layout into one object, so callers reach its children
 * through typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind can also be called on a tree that was inflated elsewhere. It
 * looks up all eleven children by id in a fixed order and only then calls the private constructor.
 * Every field is final and set once, so a binding keeps the same views for its whole life.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.braberia.store.R;

public final class ResourceItemViewBinding implements ViewBinding {

    /**
     * Typed as LinearLayout so getRoot can return the layout's outer view without a cast; bind
     * fills it by casting whatever root it receives.
     */
    private final LinearLayout rootView;
    public final View resourceitemviewBottomview;
    public final LinearLayout resourceitemviewCall;
    public final TextView resourceitemviewCopyid;
    public final RoundedImageView resourceitemviewImg;
    public final TextView resourceitemviewInstorenum;
    public final TextView resourceitemviewInvitednum;
    public final TextView resourceitemviewInvitenum;
    /**
     * Found beneath the root rather than being the root, because the lookup in bind never matches
     * the view it starts from.
     */
    public final LinearLayout resourceitemviewRootview;
    public final ImageView resourceitemviewSelectiv;
    public final TextView resourceitemviewUserid;
    public final TextView resourceitemviewUserinfo;

    private ResourceItemViewBinding(
        LinearLayout rootView,
        View resourceitemviewBottomview,
        LinearLayout resourceitemviewCall,
        TextView resourceitemviewCopyid,
        RoundedImageView resourceitemviewImg,
        TextView resourceitemviewInstorenum,
        TextView resourceitemviewInvitednum,
        TextView resourceitemviewInvitenum,
        LinearLayout resourceitemviewRootview,
        ImageView resourceitemviewSelectiv,
        TextView resourceitemviewUserid,
        TextView resourceitemviewUserinfo
    ) {
        this.rootView = rootView;
        this.resourceitemviewBottomview = resourceitemviewBottomview;
        this.resourceitemviewCall = resourceitemviewCall;
        this.resourceitemviewCopyid = resourceitemviewCopyid;
        this.resourceitemviewImg = resourceitemviewImg;
        this.resourceitemviewInstorenum = resourceitemviewInstorenum;
        this.resourceitemviewInvitednum = resourceitemviewInvitednum;
        this.resourceitemviewInvitenum = resourceitemviewInvitenum;
        this.resourceitemviewRootview = resourceitemviewRootview;
        this.resourceitemviewSelectiv = resourceitemviewSelectiv;
        this.resourceitemviewUserid = resourceitemviewUserid;
        this.resourceitemviewUserinfo = resourceitemviewUserinfo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent and no attach, the root is inflated without layout params from any container
     * and is not added anywhere.
     */
    public static ResourceItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResourceItemViewBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is always false here, because attaching would make inflate return parent
        // instead of this layout's root, which bind needs.
        View root = inflater.inflate(R.layout.resource_item_view, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException. addView places the root after parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResourceItemViewBinding bind(View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.resourceitemview_bottomview;
            // Each lookup searches the root's children and their descendants, but not the root
            // itself. A root that is not a ViewGroup makes every lookup null, so the first id is
            // reported missing. A view with the right id but the wrong class throws
            // ClassCastException at the assignment.
            View resourceitemviewBottomview = ViewBindings.findChildViewById(rootView, id);
            if (resourceitemviewBottomview == null) {
                break missingId;
            }

            id = R.id.resourceitemview_call;
            LinearLayout resourceitemviewCall = ViewBindings.findChildViewById(rootView, id);
            if (resourceitemviewCall == null) {
                break missingId;
            }

            id = R.id.resourceitemview_copyid;
            TextView resourceitemviewCopyid = ViewBindings.findChildViewById(rootView, id);
            if (resourceitemviewCopyid == null) {
                break missingId;
            }

            id = R.id.resourceitemview_img;
            RoundedImageView resourceitemviewImg = ViewBindings.findChildViewById(rootView, id);
            if (resourceitemviewImg == null) {
                break missingId;
            }

            id = R.id.resourceitemview_instorenum;
            TextView resourceitemviewInstorenum = ViewBindings.findChildViewById(rootView, id);
            if (resourceitemviewInstorenum == null) {
                break missingId;
            }

            id = R.id.resourceitemview_invitednum;
            TextView resourceitemviewInvitednum = ViewBindings.findChildViewById(rootView, id);
            if (resourceitemviewInvitednum == null) {
                break missingId;
            }

            id = R.id.resourceitemview_invitenum;
            TextView resourceitemviewInvitenum = ViewBindings.findChildViewById(rootView, id);
            if (resourceitemviewInvitenum == null) {
                break missingId;
            }

            id = R.id.resourceitemview_rootview;
            LinearLayout resourceitemviewRootview = ViewBindings.findChildViewById(rootView, id);
            if (resourceitemviewRootview == null) {
                break missingId;
            }

            id = R.id.resourceitemview_selectiv;
            ImageView resourceitemviewSelectiv = ViewBindings.findChildViewById(rootView, id);
            if (resourceitemviewSelectiv == null) {
                break missingId;
            }

            id = R.id.resourceitemview_userid;
            TextView resourceitemviewUserid = ViewBindings.findChildViewById(rootView, id);
            if (resourceitemviewUserid == null) {
                break missingId;
            }

            id = R.id.resourceitemview_userinfo;
            TextView resourceitemviewUserinfo = ViewBindings.findChildViewById(rootView, id);
            if (resourceitemviewUserinfo == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast throws ClassCastException
            // if the root given to bind is not a LinearLayout.
            return new ResourceItemViewBinding((LinearLayout) rootView, resourceitemviewBottomview,
                    resourceitemviewCall, resourceitemviewCopyid, resourceitemviewImg,
                    resourceitemviewInstorenum, resourceitemviewInvitednum,
                    resourceitemviewInvitenum, resourceitemviewRootview, resourceitemviewSelectiv,
                    resourceitemviewUserid, resourceitemviewUserinfo);
        }
        // id still holds the first id that failed. For example, if bottomview and call are found
        // but copyid is absent, the break leaves id at resourceitemview_copyid. The later lookups
        // never run, and the message ends in that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
