/*
 * Binds the resourcefilter_tag_view layout, whose root is a RelativeLayout, into an object
 * exposing its single TextView storefilterTagitemName. Both inflate overloads inflate the layout
 * and pass the root to bind, which looks up that one child and builds the binding, or throws if it
 * is absent.
 */
package com.braberia.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braberia.store.R;

public final class ResourcefilterTagViewBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final TextView storefilterTagitemName;

    private ResourcefilterTagViewBinding(
        RelativeLayout rootView,
        TextView storefilterTagitemName
    ) {
        this.rootView = rootView;
        this.storefilterTagitemName = storefilterTagitemName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ResourcefilterTagViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResourcefilterTagViewBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Attaching is always false here so inflate returns the layout's own root. A true
        // attachToParent then adds the root to parent, which must be non-null.
        View root = inflater.inflate(R.layout.resourcefilter_tag_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResourcefilterTagViewBinding bind(View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.storefilter_tagitem_name;
            TextView storefilterTagitemName = ViewBindings.findChildViewById(rootView, id);
            if (storefilterTagitemName == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a RelativeLayout, even when the
            // child was found.
            return new ResourcefilterTagViewBinding((RelativeLayout) rootView,
                    storefilterTagitemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
