/*
 * Requests a list of runtime permissions, passed in the "permissions" string-array extra, one at a
 * time, then reports the outcome to the caller as the activity result. onCreate first maps WebView
 * resource names onto Android permissions. checkPermissionsState then walks that list by
 * permissionIndex, skipping permissions already granted and requesting the rest. Each answer in
 * onRequestPermissionsResult records a Boolean in permissionsResult and advances the index,
 * showing a rationale dialog when the system says one should be shown. Once the list is exhausted,
 * any denial finishes with RESULT_CANCELED, while an all-granted run that included a location
 * permission goes on to check device location settings before finishing.
 */
package com.torvenor.torvenor_permissions

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

class PermissionsActivity: AppCompatActivity() {

    /**
     * Cursor into requestedPermissionsCorrected. It only grows, by one each time a permission is
     * settled, and moving past lastIndex hands control to handlePermissionResults.
     */
    private var permissionIndex = 0
    private var requestedPermissions: Array<String>? = null
    private val PERMISSION_REQ_CODE = 101
    private val locationSettingBuilder = LocationSettingsRequest.Builder()
    /**
     * Registered as a property initializer so that registration happens before the activity is
     * started, as the Activity Result API requires. It receives the answer from the location
     * settings resolution dialog launched in checkLocationSettings and finishes the activity in
     * either case.
     */
    private val locationSettingLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        if (it.resultCode == RESULT_OK) {
            val result = permissionsResult.toMutableMap()
            result["LocationSettings"] = true
            permissionsSuccess(result)
        } else {
            val result = permissionsResult.toMutableMap()
            result["LocationSettings"] = false
            permissionDenied(result)
        }
    }
    private var requestedPermissionsCorrected: ArrayList<String>? = ArrayList()
    /**
     * Maps each permission name to its granted flag, filled in request order. The
     * "LocationSettings" key is added only to the copies passed to the finishing methods.
     */
    private var permissionsResult = HashMap<String, Boolean>()
    /**
     * True only while onCreate's first checkPermissionsState call runs on a recreated instance.
     */
    private var restoring = false

    private fun checkLocationSettings() {
        val settingsClient = LocationServices.getSettingsClient(this)
        // This request is used only for the settings check. It asks for low-power priority at a
        // 60000 ms interval without waiting for an accurate fix, and no location updates are
        // started here.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_LOW_POWER, 60000)
            .setWaitForAccurateLocation(false)
            .build()
        // The builder is a field, so each call adds another request to the same builder.
        locationSettingBuilder.addLocationRequest(locationRequest)
        val task = settingsClient.checkLocationSettings(locationSettingBuilder.build())
        task.addOnSuccessListener {
            val result = permissionsResult.toMutableMap()
            result["LocationSettings"] = true
            permissionsSuccess(result)
        }
        task.addOnFailureListener {
            // Only a resolvable failure that carries a resolution can show the system dialog, and
            // its answer arrives in locationSettingLauncher. Any other failure finishes as denied
            // with LocationSettings=false.
            if (it is ResolvableApiException && it.status.resolution != null) {
                try {
                    val intentSenderRequest = IntentSenderRequest.Builder(
                        it.status.resolution?.intentSender ?: return@addOnFailureListener
                    ).build()
                    locationSettingLauncher.launch(intentSenderRequest)
                } catch (exception: IntentSender.SendIntentException) {
                    val result = permissionsResult.toMutableMap()
                    result["LocationSettings"] = false
                    permissionDenied(result)
                }
            } else {
                val result = permissionsResult.toMutableMap()
                result["LocationSettings"] = false
                permissionDenied(result)
            }
        }
    }

    private fun checkPermissionsState(permIndex: Int) {
        requestedPermissionsCorrected?.apply {
            // Example: for the list [CAMERA, RECORD_AUDIO] with camera already granted, index 0
            // records CAMERA=true and recurses with 1, so RECORD_AUDIO is requested. The walk then
            // resumes from onRequestPermissionsResult.
            if (lastIndex >= permIndex) {
                if (ContextCompat.checkSelfPermission(
                        this@PermissionsActivity,
                        this[permIndex]
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    permissionIndex += 1
                    permissionsResult[this[permIndex]] = true
                    checkPermissionsState(permissionIndex)
                } else {
                    // Requests exactly one permission, so that each answer belongs to the entry at
                    // permissionIndex.
                    ActivityCompat.requestPermissions(
                        this@PermissionsActivity,
                        arrayOf(this[permIndex]),
                        PERMISSION_REQ_CODE
                    )
                }
            } else {
               handlePermissionResults()
            }
        }
    }

    // Maps WebView resource names to the matching Android permissions
    private fun getPermissionManifest() {
        // Matching uses contains, so any entry holding a WebView resource name becomes one Android
        // permission. For example, [android.webkit.resource.VIDEO_CAPTURE, ACCESS_FINE_LOCATION]
        // becomes [CAMERA, ACCESS_FINE_LOCATION]. Other entries pass through unchanged, and
        // duplicates are kept.
        requestedPermissions?.forEach {
            if (it.contains("android.webkit.resource.VIDEO_CAPTURE")) {
                requestedPermissionsCorrected?.add("android.permission.CAMERA")
            } else if (it.contains("android.webkit.resource.AUDIO_CAPTURE")) {
                requestedPermissionsCorrected?.add("android.permission.RECORD_AUDIO")
            } else {
                requestedPermissionsCorrected?.add(it)
            }
        }
    }

    private fun handlePermissionResults() {
        var isLocationRequested = false
        // Location counts as requested whenever either key is present, whatever its value.
        if (permissionsResult.containsKey(android.Manifest.permission.ACCESS_COARSE_LOCATION)
            || permissionsResult.containsKey(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            isLocationRequested = true
        }
        val deniedPermissions = ArrayList<String>()
        for (result in permissionsResult) {
            if (!result.value) {
                deniedPermissions.add(result.key)
            }
        }
        if (deniedPermissions.size > 0) {
            // Only one message is shown, chosen in the order location, camera, microphone. Denials
            // of any other permission show no toast but still cancel.
            val rejectMessage =
                if (deniedPermissions.contains(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    || deniedPermissions.contains(android.Manifest.permission.ACCESS_FINE_LOCATION)) "Please allow coarse and fine location permission"
                else if (deniedPermissions.contains(android.Manifest.permission.CAMERA)) "Please allow camera permission"
                else if (deniedPermissions.contains(android.Manifest.permission.RECORD_AUDIO)) "Please allow microphone permission"
                else ""
            if (rejectMessage.isNotEmpty()) {
                Toast.makeText(this, rejectMessage, Toast.LENGTH_SHORT).show()
            }
            permissionDenied(permissionsResult.toMutableMap())
        } else {
            if (isLocationRequested) {
                checkLocationSettings()
            } else {
                permissionsSuccess(permissionsResult.toMutableMap())
            }
        }
    }

    private fun permissionDenied(permissionRequired: Map<String, Boolean>) {
        val resultIntent = Intent()
        // The caller receives the map's toString, e.g. "{android.permission.CAMERA=true,
        // LocationSettings=true}", rather than a structured extra.
        resultIntent.putExtra("permissions", permissionRequired.toString())
        setResult(Activity.RESULT_CANCELED, resultIntent)
        finish()
    }

    private fun permissionsSuccess(permissionRequired: Map<String, Boolean>) {
        val resultIntent = Intent()
        resultIntent.putExtra("permissions", permissionRequired.toString())
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun showPermissionRationaleDialog(permission: String, onRationaleResponse: (Boolean) -> Unit) {
        val dialogLayout = LayoutInflater.from(this).inflate(R.layout.rationale_layout, null)
        val permissionText = dialogLayout.findViewById<TextView>(R.id.permissionRationale)
        val allowButton = dialogLayout.findViewById<Button>(R.id.buttonAllow)
        val denyButton = dialogLayout.findViewById<Button>(R.id.buttonDeny)
        // The raw permission string is shown, e.g. android.permission.CAMERA.
        permissionText.text = "This app needs $permission permission to perform some features. Allow?"

        val builder = AlertDialog.Builder(this)
        builder.setView(dialogLayout)
        builder.setTitle("Permissions request")
        val dialog = builder.create()
        // Each button dismisses the dialog before passing the choice to the callback.
        allowButton.setOnClickListener {
            dialog.dismiss()
            onRationaleResponse(true)
        }
        denyButton.setOnClickListener {
            dialog.dismiss()
            onRationaleResponse(false)
        }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedPermissions = intent?.extras?.getStringArray("permissions")
        getPermissionManifest()
        // After a recreation, a request still open answers the new one at once with empty arrays;
        // its real answer follows.
        restoring = savedInstanceState != null
        checkPermissionsState(permissionIndex)
        restoring = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode) {
            PERMISSION_REQ_CODE -> {
                if (permissions.isEmpty()) {
                    // While restoring, the placeholder answer is dropped without marking or
                    // advancing.
                    if (restoring) return
                    // Otherwise an empty answer counts as a denial of the current permission, and
                    // the loop below does nothing.
                    requestedPermissionsCorrected?.getOrNull(permissionIndex)?.let { permissionsResult[it] = false }
                    checkPermissionsState(++permissionIndex)
                }
                for ((index, permission) in permissions.withIndex()) {
                    val grantResult = grantResults[index]
                    // The system returns true here after an earlier denial that was not permanent,
                    // so the user is offered a second chance through the dialog.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        showPermissionRationaleDialog(permission) { showRationaleMessage ->
                            if (showRationaleMessage) {
                                // Requesting again with the same code brings the answer back to
                                // this method with permissionIndex unchanged.
                                ActivityCompat.requestPermissions(this,
                                    arrayOf(permission), PERMISSION_REQ_CODE)
                            } else {
                                permissionsResult[permission] = false
                                checkPermissionsState(++permissionIndex)
                            }
                        }
                    } else {
                        // Without a rationale, the system's answer is final for this permission
                        // and the walk advances.
                        permissionsResult[permission] = grantResult == PackageManager.PERMISSION_GRANTED
                        checkPermissionsState(++permissionIndex)
                    }
                }
            }
        }
    }
}
