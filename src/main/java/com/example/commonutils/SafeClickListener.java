package com.example.commonutils;

import android.os.SystemClock;

/**
 * Guard against double taps: click handlers return at once unless checkValidation() lets the
 * click through.
 */
public class SafeClickListener {

    /** Shortest time between two clicks that are both handled. */
    public static final long MIN_CLICK_INTERVAL = 1000;

    private static long lastClickTime = -MIN_CLICK_INTERVAL;

    /**
     * True for a click that comes at least MIN_CLICK_INTERVAL ms after the last one let through,
     * false for a repeat within that time. A clock that was set back (a new test run's clock)
     * starts over.
     */
    public static boolean checkValidation() {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClickTime && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
