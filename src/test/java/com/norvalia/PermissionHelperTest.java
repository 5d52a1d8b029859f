/*
 * Runs PermissionHelper's builder from a real activity and records whichever listener callback
 * fires as one string of request code, outcome and permission list. Permission.LOCATION comes out
 * as a request for fine and coarse location together. A test either feeds Android's reply back
 * through the activity's onRequestPermissionsResult, or grants both permissions beforehand so that
 * no request is made. The answer field is written only by the callbacks, so null means nothing has
 * been reported yet.
 */
package com.norvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import com.norvalia.permissionmadeeasy.enums.Permission;
import com.norvalia.permissionmadeeasy.helper.PermissionHelper;
import com.norvalia.permissionmadeeasy.intefaces.PermissionListener;
import com.pelrorix.AlertDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/** PermissionHelper asks Android as a screen builds it, and reports Android's answer. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    /**
     * FINE and COARSE are the two permissions the LOCATION request must name, in this order.
     */
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String COARSE = Manifest.permission.ACCESS_COARSE_LOCATION;
    /**
     * A field initialiser, so JUnit's new instance per test gives each test its own activity and a
     * null answer.
     */
    private final AlertDialogActivity activity = Robolectric.setupActivity(AlertDialogActivity.class);
    private String answer;

    private void askForLocation() {
        PermissionHelper.Builder()
                .with(activity)
                .requestCode(5000)
                .setPermissionResultCallback(new PermissionListener() {
                    @Override
                    public void onPermissionsGranted(int requestCode, ArrayList<String> list) {
                        // Stored rather than asserted, so each test decides what the outcome must
                        // be and when it may arrive.
                        answer = requestCode + " granted " + list;
                    }

                    @Override
                    public void onPermissionsDenied(int requestCode, ArrayList<String> list) {
                        answer = requestCode + " denied " + list;
                    }
                })
                .askFor(Permission.LOCATION)
                .rationalMessage("Permissions are required for app to work properly")
                .build()
                .requestPermissions();
    }

    /** Android's answer to the request, as the system hands it to the activity. */
    private void answer(int... results) {
        // The last request the shadow recorded. Checking its order lets the results array line up
        // with it index by index.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(FINE, COARSE), Arrays.asList(request.requestedPermissions));
        // Passes results in the order of requestedPermissions, so the first value belongs to FINE
        // and the second to COARSE.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void reportsGrantedWhenTheUserAllowsAll() {
        askForLocation();
        // Requesting alone reports nothing; the callback waits for the system's reply.
        assertNull(answer);
        answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertEquals("5000 granted [" + FINE + ", " + COARSE + "]", answer);
    }

    @Test
    public void reportsTheRefusedPermissions() {
        askForLocation();
        // FINE denied and COARSE granted give a denied report that lists only FINE.
        answer(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED);
        assertEquals("5000 denied [" + FINE + "]", answer);
    }

    @Test
    public void reportsGrantedWithoutAskingWhenAlreadyHeld() {
        // Both permissions are granted at application level before the request is built.
        shadowOf((Application) activity.getApplicationContext()).grantPermissions(FINE, COARSE);
        askForLocation();
        // No system request was recorded, yet the granted callback has already run with both
        // permissions.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("5000 granted [" + FINE + ", " + COARSE + "]", answer);
    }
}
