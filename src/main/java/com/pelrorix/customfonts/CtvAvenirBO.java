/*
 * A plain text view that loads one bundled font from assets in each of its three constructors. The
 * font is applied at normal style.
 */
package com.pelrorix.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CtvAvenirBO extends TextView {


    public CtvAvenirBO(Context context) {
        super(context);
        setFont();
    }

    public CtvAvenirBO(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CtvAvenirBO(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // The file is read from the assets folder each time a view is constructed and must exist
        // at exactly this path.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirBO.ttf");
        setTypeface(font, Typeface.NORMAL);
    }
}
