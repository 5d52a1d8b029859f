/*
 * An editable text field that loads a bundled font from the assets folder in all three
 * constructors and applies it at normal style. XML-inflated fields and fields created in code then
 * share one face.
 */
package com.pelrorix.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CetAvenirBook extends AppCompatEditText {


    public CetAvenirBook(Context context) {
        super(context);
        setFont();
    }

    public CetAvenirBook(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CetAvenirBook(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // The same asset is read again for every new field, and a missing or renamed file makes
        // construction fail.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirBook.ttf");
        setTypeface(font, Typeface.NORMAL);

    }
}
