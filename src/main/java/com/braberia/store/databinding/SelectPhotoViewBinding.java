/*
 * Binds the select_photo_view layout into an object holding its LinearLayout root and three
 * TextViews, spvAlbum, spvCancel and spvTakephoto. The inflate overloads create the tree and call
 * bind. bind finds the children in the order album, cancel, takephoto and throws on the first one
 * missing, so a layout lacking both cancel and takephoto reports cancel.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.store.R;

public final class SelectPhotoViewBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView spvAlbum;
    public final TextView spvCancel;
    public final TextView spvTakephoto;

    private SelectPhotoViewBinding(
        LinearLayout rootView,
        TextView spvAlbum,
        TextView spvCancel,
        TextView spvTakephoto
    ) {
        this.rootView = rootView;
        this.spvAlbum = spvAlbum;
        this.spvCancel = spvCancel;
        this.spvTakephoto = spvTakephoto;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SelectPhotoViewBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the root is inflated without layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    public static SelectPhotoViewBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.select_photo_view, parent, false);
        // parent must be non-null when attachToParent is true. inflate itself never attaches, so
        // it returns the root that bind later casts to LinearLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectPhotoViewBinding bind(View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.spv_album;
            TextView spvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (spvAlbum == null) {
                break missingId;
            }

            id = R.id.spv_cancel;
            TextView spvCancel = ViewBindings.findChildViewById(rootView, id);
            if (spvCancel == null) {
                break missingId;
            }

            id = R.id.spv_takephoto;
            TextView spvTakephoto = ViewBindings.findChildViewById(rootView, id);
            if (spvTakephoto == null) {
                break missingId;
            }

            return new SelectPhotoViewBinding((LinearLayout) rootView, spvAlbum, spvCancel,
                    spvTakephoto);
        }
        // Turns the failing id into its resource name, so the message names the missing view
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
