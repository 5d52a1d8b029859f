/*
 * A radio button that applies a bundled font from the app's assets in all of its constructors, so
 * the label looks the same however the button is created.
 */
package com.pelrorix.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class CrbtnAvenirBook extends AppCompatRadioButton {


    public CrbtnAvenirBook(Context context) {
        super(context);
        setFont();
    }

    public CrbtnAvenirBook(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CrbtnAvenirBook(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // The font file is loaded per instance from the assets root, and normal style overrides
        // any text style set in XML.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirBook.ttf");
        setTypeface(font, Typeface.NORMAL);
    }
}
