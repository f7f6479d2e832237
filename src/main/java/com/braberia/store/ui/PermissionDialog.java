/*
 * Shows a notice with the given text and a single button that closes it. The dialog is returned so
 * the caller can close it or react to it later.
 */
package com.braberia.store.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.braberia.store.R;

public class PermissionDialog {

    public static AlertDialog show(Activity activity, String content) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.TipDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_permission, null);

        TextView contentView = view.findViewById(R.id.privacy_dialog_content);
        contentView.setText(content);

        TextView know = view.findViewById(R.id.privacy_dialog_know);

        AlertDialog dialog = builder.create();
        dialog.setView(view);
        // Back presses and taps outside are ignored, so the notice closes only through its button
        // or through the returned reference.
        dialog.setCancelable(false);
        dialog.show();

        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button closes its own dialog, so two notices shown at once close one by one.
                dialog.dismiss();
            }
        });

        return dialog;
    }
}
