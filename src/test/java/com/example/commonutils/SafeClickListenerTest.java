package com.example.commonutils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A click handler guarded as the screens guard theirs: a second tap within a second is dropped. */
@RunWith(RobolectricTestRunner.class)
public class SafeClickListenerTest {

    @Test
    public void dropsADoubleTapAndLetsALaterTapThrough() {
        assertTrue(SafeClickListener.checkValidation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(SafeClickListener.checkValidation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(SafeClickListener.checkValidation());
    }
}
