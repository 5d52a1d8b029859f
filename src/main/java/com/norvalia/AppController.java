package com.norvalia;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.norvalia.BeansLib.ResponseString;

/**
 * The application (named in the manifest): one Volley RequestQueue for every server call, and the
 * device's last known location for the calls that send it.
 */
public class AppController extends Application {

    private static AppController mInstance;
    /**
     * Runs posted work on the main thread (AndroidUtilities.runOnUIThread).
     */
    public static volatile Handler applicationHandler;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        applicationHandler = new Handler(getMainLooper());
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        getRequestQueue().add(req);
    }

    /**
     * Keeps the last known location in ResponseString (latitude, longitude, accuracy) once the
     * location permissions are held.
     */
    public void initLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                ResponseString.setLatitude(location.getLatitude() + "");
                ResponseString.setLongitude(location.getLongitude() + "");
                ResponseString.setAccurcy(location.getAccuracy() + "");
                ResponseString.setLocation(1);
                return;
            }
        }
    }
}
