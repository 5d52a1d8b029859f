/*
 * A plain text view that loads a bundled font in each constructor and sets it at normal style,
 * whatever the creation path.
 */
package com.pelrorix.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CtvAvenirLight extends TextView {


    public CtvAvenirLight(Context context) {
        super(context);
        setFont();
    }

    public CtvAvenirLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CtvAvenirLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // Resolved against the assets root and read anew for every view, so the file must ship at
        // this exact relative path.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirLight.ttf");
        setTypeface(font, Typeface.NORMAL);
    }
}
