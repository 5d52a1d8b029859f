package me.ibrahimsn.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the SmoothBottomBar library (me.ibrahimsn.lib): a row of the home screen's four
 * tabs, Home, Report, Support and Profile, in that order. A tap makes the tab active and tells the
 * listener its index; setItemActiveIndex only marks a tab, as the host loads the page itself.
 */
public class SmoothBottomBar extends LinearLayout {

    private static final String[] ITEMS = {"Home", "Report", "Support", "Profile"};
    private static final int ACTIVE_BACKGROUND = 0xFF3F51B5;
    private static final int INACTIVE_TEXT = 0xFF616161;

    private OnItemSelectedListener onItemSelectedListener;

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < ITEMS.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(ITEMS[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 24, 0, 24);
            item.setOnClickListener(v -> {
                setItemActiveIndex(index);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelect(index);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        setItemActiveIndex(0);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setItemActiveIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            boolean active = i == index;
            item.setBackgroundColor(active ? ACTIVE_BACKGROUND : Color.TRANSPARENT);
            item.setTextColor(active ? Color.WHITE : INACTIVE_TEXT);
            item.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
