package com.norvalia.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field of the login and recharge forms. Its hint is its label, and its error is shown
 * beside it with setError; screens read and write it as an EditText (text, input type, filters,
 * the right-hand drawable of the password field).
 */
public class SmartInputField extends AppCompatEditText {

    public SmartInputField(Context context) {
        super(context);
    }

    public SmartInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartInputField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
