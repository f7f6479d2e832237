/*
 * Shows a modal two-button confirmation with the given text. Each button first closes the dialog
 * and then calls the matching method on the supplied callback.
 */
package com.braberia.store.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.braberia.store.R;

public class CommonDialog {

    public static void show(Context context, String content, CommonDailogCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.TipDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);

        TextView ok = view.findViewById(R.id.common_dialog_ok);
        TextView cancel = view.findViewById(R.id.common_dialog_cancel);
        TextView contentView = view.findViewById(R.id.common_dialog_content);

        AlertDialog dialog = builder.create();

        dialog.setView(view);
        // Back presses and taps outside do not close the dialog, so it ends only through ok or
        // cancel and their callbacks.
        dialog.setCancelable(false);
        dialog.show();

        contentView.setText(content);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is already dismissed when onOk runs.
                dialog.dismiss();
                callback.onOk();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callback.onCancel();
            }
        });
    }

    /**
     * The callback must not be null, because both buttons call it unconditionally.
     */
    public interface CommonDailogCallback {
        public void onCancel();

        public void onOk();
    }
}
