/*
 * Reacts to connectivity broadcasts. When there is an active, connected network, it sends a local
 * "token_send" broadcast if SessionManage holds a non-empty token and its token status is false.
 * Both extras in that broadcast are false. Any exception in this work is printed and logged to
 * Crashlytics, not thrown.
 */
package com.pelrorix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.HelperLib.SessionManage;
import com.crashlytics.android.Crashlytics;

public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * Created lazily by getInstance, so callers that use it share one receiver.
     */
    private static NetworkStateReceiver _instance = null;

    SessionManage sessionMng;
    private static final String TAG = "NetworkStateReceiver";

    /**
     * The system needs a public no-argument constructor to create receivers that are declared in
     * the manifest.
     */
    public NetworkStateReceiver() {
        // Required empty public constructor
    }

    public static NetworkStateReceiver getInstance() {
        if (_instance == null)
            _instance = new NetworkStateReceiver();
        return _instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that carry no extras are ignored.
        if (intent.getExtras() != null) {

            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    // A new SessionManage is built for each broadcast, so the token and its status
                    // are read fresh each time.
                    sessionMng = new SessionManage(context);

                    String token = sessionMng.getToken();
                    // Both conditions must hold. A token whose status is already true sends
                    // nothing.
                    if (!(token.isEmpty()) && !(sessionMng.getTokenStatus())) {
                        Intent i = new Intent("token_send");
                        i.putExtra("success_dialog", false);
                        i.putExtra("progressNeed", false);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
                    }

                }  else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
                    Log.d(TAG, "There's no network connectivity");
                }
            } catch (NullPointerException npEx) {
                npEx.printStackTrace();
                Crashlytics.logException(npEx);
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }

        }
    }
}
