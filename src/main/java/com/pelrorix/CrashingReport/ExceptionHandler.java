package com.pelrorix.CrashingReport;

import android.content.Context;
import android.util.Log;

/**
 * The default uncaught-exception handler the screens install: it logs the crash with the screen's
 * name and hands it on to the handler that was in place before, so the crash is not swallowed.
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final String screen;
    private final Thread.UncaughtExceptionHandler previous;

    public ExceptionHandler(Context context) {
        this(context, context.getClass().getSimpleName());
    }

    /**
     * Installing a new handler over an older one of this class keeps the older one's previous
     * handler, so a crash is logged once however often screens install it.
     */
    public ExceptionHandler(Context context, String screen) {
        this.screen = screen;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        this.previous = current instanceof ExceptionHandler ? ((ExceptionHandler) current).previous : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("ExceptionHandler", "Uncaught exception in " + screen + " on thread " + thread.getName(), throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
