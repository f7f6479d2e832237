/*
 * Keeps one shared loading dialog with a spinning image in a static field. Each show first
 * dismisses the previous dialog, so the field holds only the latest one, and dismiss closes that
 * one.
 */
package com.braberia.store.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.braberia.store.R;
import com.braberia.store.utils.ActivityManager;

public class LoadingDialog {

    private static AlertDialog dialog;

    public static void show() {
        // Uses the last entry in ActivityManager.activities as the context, so that list must not
        // be empty when this is called.
        show(ActivityManager.activities.get(ActivityManager.activities.size() - 1));
    }

    public static void show(Context context) {
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.LoadingDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_view, null);
        ImageView loadingImageView = view.findViewById(R.id.loading_iv);

        dialog = builder.create();
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();

        // Spins the image about its own centre from 0 to 360 degrees at an even speed, one turn
        // every 2000 ms, repeating until the view is gone.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(2000);
        loadingImageView.startAnimation(rotateAnimation);
    }

    public static void dismiss() {
        // The field is not cleared, so repeated calls simply dismiss the same dialog again.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
