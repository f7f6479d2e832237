package com.braberia.store.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.braberia.store.R;

/**
 * Shows a notice dialog that only its "know" button can close.
 */
public class PermissionDialog {

    /**
     * Each call overwrites this reference. Use the returned dialog to dismiss a particular
     * instance.
     */
    private static AlertDialog dialog;

    public static AlertDialog show(Activity activity, String content) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.TipDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_permission, null);

        TextView contentView = view.findViewById(R.id.privacy_dialog_content);
        contentView.setText(content);

        TextView know = view.findViewById(R.id.privacy_dialog_know);

        dialog = builder.create();
        dialog.setView(view);
        dialog.setCancelable(false);
        dialog.show();

        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dismisses the dialog held in the shared field, which is the one from the
                // most recent call.
                dialog.dismiss();
            }
        });

        return dialog;
    }
}
