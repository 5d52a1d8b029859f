package com.dmgdesignuk.locationutils.easylocationutility;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the EasyLocationUtility library (com.dmgdesignuk.locationutils), over Android's
 * LocationManager: location updates from GPS and the network, whichever are on, until stopped.
 */
public class EasyLocationUtility {

    private static final long UPDATE_INTERVAL_MS = 10000;

    private final Activity activity;
    private final LocationManager locationManager;
    private LocationListener listener;

    public EasyLocationUtility(Activity activity) {
        this.activity = activity;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /** True once fine location is granted. */
    public boolean permissionIsGranted() {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the location settings, for the given request code, when every provider is off. */
    public void checkDeviceSettings(int requestCode) {
        if (enabledProviders().isEmpty()) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        }
    }

    /** Sends each new fix to the callback on the main thread, until stopLocationUpdates. */
    public void getCurrentLocationUpdates(LocationRequestCallback callback) {
        stopLocationUpdates();
        List<String> providers = enabledProviders();
        if (providers.isEmpty()) {
            callback.onFailedRequest("Location is turned off");
            return;
        }
        listener = callback::onLocationResult;
        try {
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0, listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            stopLocationUpdates();
            callback.onFailedRequest(e.getMessage());
        }
    }

    private List<String> enabledProviders() {
        List<String> providers = new ArrayList<>();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        return providers;
    }

    public void stopLocationUpdates() {
        if (listener != null) {
            locationManager.removeUpdates(listener);
            listener = null;
        }
    }
}
