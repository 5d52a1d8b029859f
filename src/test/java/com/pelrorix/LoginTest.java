package com.pelrorix;

import static com.pelrorix.AppDriver.RETAILER;
import static com.pelrorix.AppDriver.RETAILER_PASSWORD;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login from the start screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void retailerReachesHomeWithFirmAndBalance() {
        Activity home = AppDriver.login(RETAILER, RETAILER_PASSWORD);
        String shown = AppDriver.texts(home.getWindow().getDecorView());
        assertTrue(home.getClass().getName() + ": " + shown, home instanceof HomePage);
        assertTrue(shown, shown.contains("Verma Mobile Point"));
        assertTrue(shown, shown.contains("5000"));
    }
}
