/*
 * Rebuilds a circular path on every draw and clips the canvas to it before the normal image
 * drawing runs, so nothing outside the circle is painted.
 */
package com.pelrorix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView for profile pictures: draws its image clipped to a circle.
 */
public class RoundedImage extends AppCompatImageView {

    private final Path circle = new Path();

    public RoundedImage(Context context) {
        super(context);
    }

    public RoundedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circle.reset();
        // Radius is half the shorter side: a 200 by 100 view gets a circle centred at 100, 50 with
        // radius 50.
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}
