/*
 * An auto-complete text field that loads a bundled TrueType font from the app's assets in each of
 * its three constructors and applies it at normal style. Views created in code and views inflated
 * from layout XML therefore get the same face.
 */
package com.pelrorix.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class CautoCompleteAvenirBook extends AppCompatAutoCompleteTextView {


    public CautoCompleteAvenirBook(Context context) {
        super(context);
        setFont();
    }

    public CautoCompleteAvenirBook(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CautoCompleteAvenirBook(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // The asset is read again for every instance, and the path must match a file in the assets
        // folder or loading fails.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirBook.ttf");
        setTypeface(font, Typeface.NORMAL);

    }
}
