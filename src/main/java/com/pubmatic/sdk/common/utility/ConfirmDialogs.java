package com.pubmatic.sdk.common.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import androidx.annotation.Nullable;

/**
 *
 * Builds confirm dialogs
 *
 */
public class ConfirmDialogs {

    /**
     *
     * Listener for confirmation
     *
     */
    public interface ConfirmListener {

        /**
         * Positive click listener
         * @param dialog related dialog
         * @param which clicked button
         */
        void onPositive(DialogInterface dialog, int which);

        /**
         * Negative click listener
         * @param dialog related dialog
         * @param which clicked button, 0 when the dialog was cancelled
         */
        void onNegative(DialogInterface dialog, int which);
    }

    /**
     *
     * @param context Context for dialog
     * @param title Title for alert
     * @param message Message for alert
     * @param listener callback
     * @return Builder from alert dialog
     */
    @Nullable public static AlertDialog.Builder createConfirmDialog(Context context,
                            String title,
                            String message,
                            final ConfirmListener listener) {
        // The listener is called without a null check. Returns null when there is no context or
        // the Activity is finishing, so callers must check the result.
        AlertDialog.Builder dialog = null;
        boolean isFinishing = false;

        // A non-Activity context throws ClassCastException here, and a null context throws
        // NullPointerException. Both are ignored, so isFinishing stays false and non-Activity
        // contexts still get a dialog.
        try{
            isFinishing = ((Activity) context).isFinishing();
        }  catch (Exception ignore) {
            // Context is not an Activity or is null
        }

        if (context != null && !isFinishing) {
            // The Material alert theme exists only from Lollipop (API 21). Older versions fall
            // back to the default dialog theme.
            if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.LOLLIPOP) {
                dialog =
                        new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                dialog =
                        new AlertDialog.Builder(context);
            }

            // Because the dialog is cancelable, back press or an outside tap still reaches the
            // listener as a negative answer with which set to 0.
            dialog.setTitle(title)
                    .setMessage(message)
                    .setCancelable(true)
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onPositive(dialog, which);
                        }
                    })
                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onNegative(dialog, which);
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    listener.onNegative(dialog, 0);
                }
            })
                    .create();
        }

        return dialog;
    }
}
