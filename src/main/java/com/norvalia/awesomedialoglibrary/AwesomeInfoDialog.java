/*
 * Wraps a title-less Dialog built from the dialog_info layout. Every setter writes straight into
 * the layout's views and returns this, so calls chain and end with show. A button click dismisses
 * the dialog first and then runs the optional Closure. Colour arguments are resource ids resolved
 * through ContextCompat, not ARGB values.
 */
package com.norvalia.awesomedialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvalia.R;
import com.norvalia.awesomedialoglibrary.interfaces.Closure;

/**
 * Information or confirmation dialog: an icon on a coloured circle, a title, two message lines
 * and up to two buttons. A button shows once its text is set; tapping it runs its Closure, if
 * any, and closes the dialog. Colours and icons are given as resource ids.
 */
public class AwesomeInfoDialog {

    private final Context context;
    private final Dialog dialog;
    private final Button positiveButton;
    private final Button negativeButton;

    public AwesomeInfoDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_info);
        positiveButton = dialog.findViewById(R.id.btDialogYes);
        negativeButton = dialog.findViewById(R.id.btDialogNo);
        // Installs dismiss-only handlers, so a button whose click is never set still closes the
        // dialog.
        setPositiveButtonClick(null);
        setNegativeButtonClick(null);
    }

    public AwesomeInfoDialog setTitle(int title) {
        // Resolves the string resource id, then goes through the String overload.
        return setTitle(context.getString(title));
    }

    public AwesomeInfoDialog setTitle(String title) {
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
        return this;
    }

    public AwesomeInfoDialog setMessage(String message) {
        return setText(R.id.dialog_message, message);
    }

    public AwesomeInfoDialog setMessage2(String message) {
        return setText(R.id.dialog_message2, message);
    }

    private AwesomeInfoDialog setText(int id, String text) {
        TextView view = dialog.findViewById(id);
        view.setText(text);
        // A null or empty text hides the line, so an unused second message takes no space.
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public AwesomeInfoDialog setColoredCircle(int color) {
        // Each call builds a fresh oval filled with the resolved colour and puts it in place of
        // the circle view's background.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(ContextCompat.getColor(context, color));
        dialog.findViewById(R.id.colored_circle).setBackground(circle);
        return this;
    }

    public AwesomeInfoDialog setDialogIconAndColor(int icon, int color) {
        ImageView iconView = dialog.findViewById(R.id.dialog_icon);
        iconView.setImageResource(icon);
        // SRC_IN keeps the icon's shape and paints it entirely in the given colour.
        iconView.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN);
        return this;
    }

    public AwesomeInfoDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonText(String text) {
        positiveButton.setText(text);
        // Nothing in this class hides a button again, so it stays visible once a text is set.
        positiveButton.setVisibility(View.VISIBLE);
        return this;
    }

    public AwesomeInfoDialog setNegativeButtonText(String text) {
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonbackgroundColor(int color) {
        // Replaces the button's background with a flat colour.
        positiveButton.setBackgroundColor(ContextCompat.getColor(context, color));
        return this;
    }

    public AwesomeInfoDialog setNegativeButtonbackgroundColor(int color) {
        negativeButton.setBackgroundColor(ContextCompat.getColor(context, color));
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonTextColor(int color) {
        positiveButton.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    public AwesomeInfoDialog setNegativeButtonTextColor(int color) {
        negativeButton.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonClick(Closure closure) {
        // A later call replaces the handler set by the constructor or by an earlier call.
        return onClick(positiveButton, closure);
    }

    public AwesomeInfoDialog setNegativeButtonClick(Closure closure) {
        return onClick(negativeButton, closure);
    }

    private AwesomeInfoDialog onClick(Button button, final Closure closure) {
        button.setOnClickListener(v -> {
            // The dialog is already dismissed when the closure runs.
            dialog.dismiss();
            if (closure != null) {
                closure.exec();
            }
        });
        return this;
    }

    public Dialog show() {
        dialog.show();
        // Returned so the caller can keep the Dialog, for example to dismiss it later or add
        // listeners.
        return dialog;
    }
}
