/*
 * A text view (not an editable field) that sets one bundled font at normal style from each
 * constructor, so every creation path shows the same face.
 */
package com.pelrorix.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CetAvenirLight extends AppCompatTextView {


    public CetAvenirLight(Context context) {
        super(context);
        setFont();
    }

    public CetAvenirLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CetAvenirLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // The asset path is resolved against the app's assets root, and the file is reloaded for
        // each instance built.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirLight.ttf");
        setTypeface(font, Typeface.NORMAL);
    }
}
