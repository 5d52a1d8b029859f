/*
 * A plain text view that loads a bundled font from assets in each constructor and applies it at
 * normal style.
 */
package com.pelrorix.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CtvAvenirRoman extends TextView {


    public CtvAvenirRoman(Context context) {
        super(context);
        setFont();
    }

    public CtvAvenirRoman(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CtvAvenirRoman(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // The path is relative to the assets root, and the file is loaded again for each new view.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirRoman.ttf");
        setTypeface(font, Typeface.NORMAL);
    }
}
