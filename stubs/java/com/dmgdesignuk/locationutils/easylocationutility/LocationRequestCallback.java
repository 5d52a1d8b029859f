package com.dmgdesignuk.locationutils.easylocationutility;

import android.location.Location;

/** Stand-in for EasyLocationUtility's callback: each location fix, or why none can come. */
public interface LocationRequestCallback {

    void onLocationResult(Location location);

    void onFailedRequest(String result);
}
