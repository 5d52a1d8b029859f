package com.example.commonutils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * The confirmation dialog shown before a recharge, payment or request is sent, and on exit.
 */
public class DialogUtils {

    /** OK runs onOk; Cancel only closes the dialog. */
    public static void showCustomDialog(Context context, String message, View.OnClickListener onOk) {
        showCustomDialog(context, message, onOk, null);
    }

    /** OK runs onOk, Cancel runs onCancel (if given); either closes the dialog. */
    public static void showCustomDialog(Context context, String message, final View.OnClickListener onOk,
                                        final View.OnClickListener onCancel) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> onOk.onClick(((AlertDialog) dialog).getButton(which)))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (onCancel != null) {
                        onCancel.onClick(((AlertDialog) dialog).getButton(which));
                    }
                })
                .show();
    }
}
