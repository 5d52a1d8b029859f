/*
 * Static screen and file helpers shared across the app. The static block reads the display density
 * and screen size from the AppController instance the first time the class is touched, so that
 * instance must exist by then; dp and displaySize then use those cached values. Work is posted
 * through AppController.applicationHandler. Failures in the file, display and reflection helpers
 * are printed and passed to Crashlytics.
 */
package com.pelrorix;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.norvalia.AppController;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;

public class AndroidUtilities {
    public static float density = 1;
    public static Point displaySize = new Point();


    static {
        density = AppController.getInstance().getResources().getDisplayMetrics().density;
        checkDisplaySize();
    }
    public static int statusBarHeight = 0;

    /**
     * Rounds up, so a fraction never loses a pixel: with density 2.625, dp(10) gives ceil(26.25) =
     * 27.
     */
    public static int dp(float value) {
        return (int)Math.ceil(density * value);
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }
    /**
     * A delay of 0 uses post, so the task still runs later on the handler rather than inside this
     * call.
     */
    public static void runOnUIThread(Runnable runnable, long delay) {
        if (delay == 0) {
            AppController.applicationHandler.post(runnable);
        } else {
            AppController.applicationHandler.postDelayed(runnable, delay);
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns 0 or -1, then closes only the output, so the
     * caller still owns and must close sourceFile. Any IOException propagates, so true is the only
     * value returned.
     */
    public static boolean copyFile(InputStream sourceFile, File destFile) throws IOException {
        OutputStream out = new FileOutputStream(destFile);
        try {
            byte[] buf = new byte[4096];
            int len;
            while ((len = sourceFile.read(buf)) > 0) {
                Thread.yield();
                out.write(buf, 0, len);
            }
        } finally {
            out.close();
        }
        return true;
    }

    /**
     * Creates destFile if it is missing, then copies source.size() bytes to position 0 in one
     * transfer. Errors while opening or copying are logged and give false, but an IOException from
     * closing the channels still propagates.
     */
    public static boolean copyFile(File sourceFile, File destFile) throws IOException {
        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
        return false;
    }

    /**
     * Fills the shared displaySize point in place. If anything fails, the point keeps its previous
     * values, which start at 0,0.
     */
    public static void checkDisplaySize() {
        try {
            WindowManager manager = (WindowManager)AppController.getInstance().getSystemService(Activity.WINDOW_SERVICE);
            if (manager != null) {
                Display display = manager.getDefaultDisplay();
                if (display != null) {
                    display.getSize(displaySize);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Reads the hidden mAttachInfo and mStableInsets fields by reflection and returns the bottom
     * stable inset. A null view, a view with no attach info, or any reflection failure gives 0.
     */
    public static int getViewInset(View view) {
        int inset = 0;
        if (view != null) {
            try {
                Field attachInfoField = View.class.getDeclaredField("mAttachInfo");
                attachInfoField.setAccessible(true);
                Object attachInfo = attachInfoField.get(view);
                if (attachInfo != null) {
                    Field stableInsetsField = attachInfo.getClass().getDeclaredField("mStableInsets");
                    stableInsetsField.setAccessible(true);
                    Rect insets = (Rect)stableInsetsField.get(attachInfo);
                    inset = insets.bottom;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }
        return inset;
    }
}
