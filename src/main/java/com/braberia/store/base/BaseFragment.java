/*
 * Fragment counterpart of the activity base. onCreateView inflates the binding class named as the
 * subclass's type argument by reflection, calls initViews with binding already set, and returns
 * the binding root as the fragment's view. setViewBackground gives a view a solid colour with
 * rounded corners.
 */
package com.braberia.store.base;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.braberia.store.utils.Utils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    protected T binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setBinding(inflater, container);
        initViews();
        return binding.getRoot();
    }

    // Inflates the binding class given as the type argument through its static inflate(LayoutInflater, ViewGroup, boolean).
    private void setBinding(LayoutInflater inflater, ViewGroup container) {
        Type type = getClass().getGenericSuperclass();
        // As in the activity base, the subclass must extend BaseFragment with a concrete binding
        // type directly, or this cast fails.
        Class<T> clazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // Passes false so the root is not attached to container here; the fragment framework
            // adds the returned view itself.
            binding = (T) method.invoke(null, inflater, container, false);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public abstract void initViews();

    protected void setViewBackground(View view, int color, float radius){
        // Uses the host activity as the context, so this should be called while the fragment is
        // attached.
        float density = Utils.dip2px(getActivity(), radius);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(density);
        view.setBackground(drawable);
    }

}
