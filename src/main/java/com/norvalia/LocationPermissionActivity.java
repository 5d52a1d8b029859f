/*
 * Asks for fine and coarse location permission when the activity is created and, once both are
 * held, calls initLocation on the application object if it is an AppController. If they are
 * already granted, initialization runs at once. Otherwise the system prompt appears and
 * onRequestPermissionsResult checks the same PERMISSIONS array again.
 */
package com.norvalia;

import android.Manifest;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.norvalia.permissionmadeeasy.helper.PermissionHelper;
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility;

public class LocationPermissionActivity extends AppCompatActivity {

    String[] PERMISSIONS;
    private EasyLocationUtility locationUtility;
    private PermissionHelper permissionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermissionLocation();
    }

    void checkPermissionLocation() {
        // PERMISSIONS is assigned here and read in onRequestPermissionsResult, so this method must
        // run first, which onCreate ensures.
        PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!BasePage.hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 11);
        } else {

            // Location Utility Init
            if (getApplicationContext() instanceof AppController) {
                ((AppController) this.getApplicationContext()).initLocation();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the current granted state again rather than grantResults or the request code 11;
        // if either permission is still missing, nothing further happens.
        if(BasePage.hasPermissions(this, PERMISSIONS)) {
            if (getApplicationContext() instanceof AppController) {
                ((AppController) this.getApplicationContext()).initLocation();
            }
        }
    }
}
