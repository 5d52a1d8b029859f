/*
 * A plain text view that sets a bundled font at normal style from each constructor, so inflated
 * and code-built instances render alike.
 */
package com.pelrorix.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CtvAvenirBook extends TextView {


    public CtvAvenirBook(Context context) {
        super(context);
        setFont();
    }

    public CtvAvenirBook(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CtvAvenirBook(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // This is an asset-relative path, and each instance loads its own Typeface from it.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirBook.ttf");
        setTypeface(font, Typeface.NORMAL);

    }
}
