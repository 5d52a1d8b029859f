/*
 * A plain text view that applies one font file from the app's assets in every constructor, at
 * normal style.
 */
package com.pelrorix.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CtvAvenirHeavy extends TextView {


    public CtvAvenirHeavy(Context context) {
        super(context);
        setFont();
    }

    public CtvAvenirHeavy(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CtvAvenirHeavy(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // The asset is reloaded per instance, and construction fails if this file is absent from
        // the assets folder.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirHeavy.ttf");
        setTypeface(font, Typeface.NORMAL);

    }
}
