/*
 * A button that loads a bundled font from the app's assets in each of its constructors and sets it
 * at normal style. The same face applies whether the button is built in code or inflated from
 * layout XML.
 */
package com.pelrorix.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CbtnAvenirHeavy extends AppCompatButton {


    public CbtnAvenirHeavy(Context context) {
        super(context);
        setFont();
    }

    public CbtnAvenirHeavy(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CbtnAvenirHeavy(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // The path is relative to the assets root, and the file is loaded anew each time a button
        // is constructed.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirHeavy.ttf");
        setTypeface(font, Typeface.NORMAL);

    }
}
