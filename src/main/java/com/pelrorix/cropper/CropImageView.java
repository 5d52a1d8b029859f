package com.pelrorix.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows an image; dragging across it marks the window to keep, drawn as a white frame.
 * getCroppedImage cuts that window out of the image.
 */
public class CropImageView extends AppCompatImageView {

    private final RectF cropWindow = new RectF();
    private final Paint frame = new Paint();
    private float startX;
    private float startY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4f);
        frame.setColor(Color.WHITE);
        frame.setShadowLayer(2f, 0f, 0f, Color.BLACK);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        cropWindow.setEmpty();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = x;
            startY = y;
        }
        cropWindow.set(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!cropWindow.isEmpty()) {
            canvas.drawRect(cropWindow, frame);
        }
    }

    /**
     * The part of the image under the marked window, or the whole image when no window is marked
     * or the window misses the image; null when no image is shown.
     */
    public Bitmap getCroppedImage() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        if (cropWindow.isEmpty()) {
            return bitmap;
        }
        RectF window = new RectF(cropWindow);
        window.offset(-getPaddingLeft(), -getPaddingTop());
        Matrix viewToImage = new Matrix();
        getImageMatrix().invert(viewToImage);
        viewToImage.mapRect(window);
        int left = Math.max(0, (int) window.left);
        int top = Math.max(0, (int) window.top);
        int right = Math.min(bitmap.getWidth(), (int) window.right);
        int bottom = Math.min(bitmap.getHeight(), (int) window.bottom);
        if (right <= left || bottom <= top) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
