package com.norvalia.permissionmadeeasy.intefaces;

import java.util.ArrayList;

/**
 * The answer to PermissionHelper.requestPermissions, with the request code it was asked under.
 */
public interface PermissionListener {

    /** Every permission asked for is held; the list names them. */
    void onPermissionsGranted(int requestCode, ArrayList<String> acceptedPermissionList);

    /** The user refused the permissions in the list. */
    void onPermissionsDenied(int requestCode, ArrayList<String> deniedPermissionList);
}
