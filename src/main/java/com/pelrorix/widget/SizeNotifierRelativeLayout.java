package com.pelrorix.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Root of the chat screen: after each layout it tells its delegate how much of the window the
 * soft keyboard covers (0 while the keyboard is hidden).
 */
public class SizeNotifierRelativeLayout extends RelativeLayout {

    private final Rect visible = new Rect();
    public SizeNotifierRelativeLayoutDelegate delegate;

    public interface SizeNotifierRelativeLayoutDelegate {
        void onSizeChanged(int keyboardHeight);
    }

    public SizeNotifierRelativeLayout(Context context) {
        super(context);
    }

    public SizeNotifierRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeNotifierRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (delegate != null) {
            View rootView = getRootView();
            getWindowVisibleDisplayFrame(visible);
            // The navigation bar also hides the bottom of the window; it is not the keyboard.
            int navigationBar = Build.VERSION.SDK_INT >= 23 && rootView.getRootWindowInsets() != null
                    ? rootView.getRootWindowInsets().getStableInsetBottom() : 0;
            delegate.onSizeChanged(Math.max(0, rootView.getHeight() - visible.bottom - navigationBar));
        }
    }
}
