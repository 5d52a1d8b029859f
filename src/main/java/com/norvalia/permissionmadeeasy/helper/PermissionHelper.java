/*
 * Turns Permission values into Android permission names and checks which are missing. It can show
 * the rationale dialog, then launches a one-off RequestMultiplePermissions request through the
 * activity's result registry. Builder collects the settings and build hands them over.
 * requestPermissions starts the flow, ask registers the launcher, and report turns the answer into
 * one listener call.
 */
package com.norvalia.permissionmadeeasy.helper;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norvalia.permissionmadeeasy.enums.Permission;
import com.norvalia.permissionmadeeasy.intefaces.PermissionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Asks Android for the permissions a screen needs and reports the answer to its
 * PermissionListener. The answer comes back through the activity's result registry, so the
 * screen need not hand its onRequestPermissionsResult on.
 */
public class PermissionHelper {

    private final ComponentActivity activity;
    private final int requestCode;
    private final PermissionListener listener;
    private final ArrayList<String> permissions;
    private final String rationalMessage;

    private PermissionHelper(Builder builder) {
        activity = builder.activity;
        requestCode = builder.requestCode;
        listener = builder.listener;
        // The helper keeps the builder's own list, not a copy, so askFor calls on the same builder
        // after build also change what it asks for.
        permissions = builder.permissions;
        rationalMessage = builder.rationalMessage;
    }

    public static Builder Builder() {
        return new Builder();
    }

    /** The same builder as Builder(). */
    public static Builder Buildernew() {
        return new Builder();
    }

    /**
     * Reports at once when every permission is held. Otherwise asks for the missing ones, after
     * the rationale message when Android says the user should see why (an earlier refusal).
     */
    public void requestPermissions() {
        final ArrayList<String> missing = new ArrayList<>();
        boolean showRationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                // A single missing permission that Android flags is enough to show the dialog for
                // the whole request; permissions already held are not asked again.
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            // A fresh list is handed over, so the listener cannot change the helper's own list.
            listener.onPermissionsGranted(requestCode, new ArrayList<>(permissions));
        } else if (showRationale && rationalMessage != null) {
            // Back and outside touches do not close the dialog, so the request goes on only
            // through OK.
            new AlertDialog.Builder(activity)
                    .setMessage(rationalMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ask(missing))
                    .show();
        } else {
            ask(missing);
        }
    }

    private void ask(ArrayList<String> missing) {
        // The one-element list lets the callback reach the launcher that register returns, which a
        // local variable still being assigned could not.
        final ArrayList<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // Registering under a key needs no lifecycle owner, so this works after the activity has
        // started, but the registration stays until it is unregistered by hand.
        launcher.add(activity.getActivityResultRegistry().register("PermissionHelper" + requestCode,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Unregistering frees the key, so a later request with the same request code
                    // can register again.
                    launcher.get(0).unregister();
                    report(result);
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    /** A permission not in the answer (held before, or an interrupted request) is checked anew. */
    private void report(Map<String, Boolean> answer) {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            // Example: LOCATION asks for fine and coarse. If only coarse is allowed, fine maps to
            // false and lands in denied, and onPermissionsDenied gets just that one.
            Boolean given = answer.get(permission);
            if (given != null ? given
                    : ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        // On a mixed answer only the refused permissions are reported; the granted ones are
        // dropped.
        if (denied.isEmpty()) {
            listener.onPermissionsGranted(requestCode, granted);
        } else {
            listener.onPermissionsDenied(requestCode, denied);
        }
    }

    public static class Builder {
        private ComponentActivity activity;
        private int requestCode;
        private PermissionListener listener;
        private final ArrayList<String> permissions = new ArrayList<>();
        private String rationalMessage;

        public Builder with(ComponentActivity activity) {
            this.activity = activity;
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setPermissionResultCallback(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each Permission adds all its Android names in order, and asking for the same one twice
         * adds them twice.
         */
        public Builder askFor(Permission... asked) {
            for (Permission permission : asked) {
                Collections.addAll(permissions, permission.getManifestPermissions());
            }
            return this;
        }

        public Builder rationalMessage(String rationalMessage) {
            this.rationalMessage = rationalMessage;
            return this;
        }

        public PermissionHelper build() {
            return new PermissionHelper(this);
        }
    }
}
