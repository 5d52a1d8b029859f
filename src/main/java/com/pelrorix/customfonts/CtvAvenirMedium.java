/*
 * A plain text view that takes one bundled font from the assets folder in all three constructors
 * and applies it at normal style.
 */
package com.pelrorix.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CtvAvenirMedium extends TextView {


    public CtvAvenirMedium(Context context) {
        super(context);
        setFont();
    }

    public CtvAvenirMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CtvAvenirMedium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // Each instance reads this file from the assets root, and a wrong path makes creating the
        // view fail.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirMedium.ttf");
        setTypeface(font, Typeface.NORMAL);
    }
}
