/*
 * Base activity that sets up view binding before any subclass code runs. onCreate inflates the
 * binding class named as the subclass's type argument by reflection, makes its root the content
 * view, registers the activity with ActivityManager, and only then calls initViews, so subclasses
 * can use binding there. onDestroy unregisters the activity again. Two helpers size a view to the
 * status bar height and give a view a solid rounded background.
 */
package com.braberia.store.base;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.braberia.store.utils.ActivityManager;
import com.braberia.store.utils.Utils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<T extends ViewBinding> extends FragmentActivity {

    protected T binding;
    public Bundle mSavedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for subclasses, since initViews receives no arguments.
        this.mSavedInstanceState = savedInstanceState;

        setBinding();
        ActivityManager.addActivity(this);

        // Runs after setBinding, so binding is already set when subclasses build their views.
        initViews();
    }

    // Inflates the binding class given as the type argument through its static inflate(LayoutInflater).
    private void setBinding() {
        // Reads the type argument from the direct superclass, so a subclass must extend
        // BaseActivity<SomeBinding> itself; for a class one level further down, the superclass is
        // not a ParameterizedType and the cast throws.
        Type type = getClass().getGenericSuperclass();
        Class<T> clazz = (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class);
            binding = (T) method.invoke(null, getLayoutInflater());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }

    protected abstract void initViews();


    protected void setStatusbarView(View view){
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = Utils.getStatusBarHeight(this);
        view.setLayoutParams(params);
    }

    protected void setViewBackground(View view, int color, float radius){
        // The radius is given in dp and converted to pixels before it is applied.
        float density = Utils.dip2px(this, radius);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(density);
        view.setBackground(drawable);
    }

}
