/*
 * A button that applies one bundled font to its text from every constructor, so the code-created
 * and XML-inflated forms look alike.
 */
package com.pelrorix.customfonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CbtnAvenirMedium extends AppCompatButton {


    public CbtnAvenirMedium(Context context) {
        super(context);
        setFont();
    }

    public CbtnAvenirMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CbtnAvenirMedium(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // Loads from the assets root on each construction, and the asset must exist at this
        // relative path. Normal style keeps any bold or italic attribute from layout XML from
        // taking effect.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/AvenirMedium.ttf");
        setTypeface(font, Typeface.NORMAL);

    }
}
