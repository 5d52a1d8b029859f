/*
 * Launches TorvenorActivity from a host ComponentActivity and hands its outcome back to a
 * TorvenorSuccessFailureInterface. initSession must run first: it builds the launch intent,
 * registers the gateway-event broadcast receiver on the activity and registers the result
 * launcher. startSession then puts the config into that intent and launches it. The returned
 * intent is unpacked into a TorvenorSdkResponse and routed to onSuccess for RESULT_OK and to
 * onFailure for any other code. Event broadcasts reach the listener through a weak reference,
 * while the result callback keeps the listener given to initSession.
 */
package `in`.torvenor.sdk.gateway

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import `in`.torvenor.sdk.gateway.enums.TorvenorErrorCode
import `in`.torvenor.sdk.gateway.event.model.GatewayEvent
import `in`.torvenor.sdk.gateway.interfaces.TorvenorSuccessFailureInterface
import `in`.torvenor.sdk.gateway.model.TorvenorConfig
import `in`.torvenor.sdk.gateway.model.TorvenorSdkResponse
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

class Torvenor {


    /**
     * Null until initSession runs, and startSession treats null as a missing initSession. The same
     * instance is reused for every later startSession, so only the "config" extra changes between
     * launches.
     */
    private var torvenorActivityIntent: Intent? = null

    /**
     * AndroidX requires registerForActivityResult to happen before the owning activity is STARTED,
     * so initSession has to run early in the host's lifecycle. A later call throws.
     */
    private var torvenorActivityLauncher:ActivityResultLauncher<Intent>? = null

    /**
     * Only onUpdateEvent goes through this reference. Once the listener has been collected, events
     * are dropped without any error.
     */
    private var torvenorSuccessFailureInterfaceWeakRef: WeakReference<TorvenorSuccessFailureInterface>? =
        null

    /**
     * Records which activity holds the receiver registration. A later initSession unregisters from
     * that activity first, and onDestroy unregisters only if it is still the holder.
     */
    private var receiverActivity: ComponentActivity? = null

    private val eventBroadcastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Broadcasts without the event extra are ignored; if the extra is present but
                // null, the event is built from an empty JSON object; one that is not JSON is ignored.
                if (intent == null || !intent.hasExtra("updateGatewayEvent")) return
                val data : GatewayEvent = try {
                    GatewayEvent(JSONObject(intent.getStringExtra("updateGatewayEvent") ?: "{}"))
                } catch (e: JSONException) {
                    return
                }
                torvenorSuccessFailureInterfaceWeakRef?.get()?.onUpdateEvent(data)
            }
        }

    /**
     * Each call registers a new launcher and overwrites the field. If the result has no data
     * intent, string fields become empty strings and responseCode and errorCode become null. If
     * the intent exists but lacks those keys, both codes read as 0.
     */
    private fun initLauncher(
        activity: ComponentActivity,
        torvenorSuccessFailureInterface: TorvenorSuccessFailureInterface
    ) {

        torvenorActivityLauncher =
            activity.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                val data: Intent? = result.data

                val documentId =
                    data?.getStringExtra("document_id") ?: ""
                val requestId = data?.getStringExtra("txn_id") ?: ""
                val identifier = data?.getStringExtra("customer_identifier") ?: ""

                data?.getStringExtra("token_id")
                val responseCode = data?.getIntExtra("responseCode", 0)
                val upiResponseCode = data?.getStringExtra("upiResponseCode") ?: ""
                val message = data?.getStringExtra("message") ?: ""
                val errorCode = data?.getIntExtra("errorCode", 0)

                val failingUrl = data?.getStringExtra("failingUrl") ?: ""

                // The typed getParcelableExtra overload exists only from API 33. Older devices use
                // the deprecated untyped call.
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelableExtra("aadhaar_xml", Uri::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    data?.getParcelableExtra<Uri>("aadhaar_xml")
                }

                val shareCode = data?.getStringExtra("share_code")

                // TorvenorActivity uses its bundle's response_code as the result code. For
                // example, the close button's -1000 and the crash handler's 1004 both land in
                // onFailure.
                if (result.resultCode == Activity.RESULT_OK) {
                    torvenorSuccessFailureInterface.onSuccess(
                        TorvenorSdkResponse(
                            identifier,
                            documentId,
                            message = message,
                            responseCode = responseCode,
                            upiResponseCode = upiResponseCode,
                            errorCode = errorCode,
                            requestId = requestId,
                            shareCode = shareCode,
                            aadhaarUri =  uri,
                            failingUrl = failingUrl
                        )
                    )

                }else{
                    torvenorSuccessFailureInterface.onFailure(
                        TorvenorSdkResponse(
                            identifier,
                            documentId,
                            message = message,
                            responseCode = responseCode,
                            upiResponseCode = upiResponseCode,
                            errorCode = errorCode,
                            requestId = requestId,
                            shareCode = shareCode,
                            aadhaarUri =  uri,
                            failingUrl = failingUrl
                        )
                    )
                }
            }
    }

    /**
     * Calling this twice, first with activity A and then with B, unregisters the receiver from A
     * before registering it on B. When A is later destroyed, its observer sees that
     * receiverActivity is B and leaves the registration alone.
     */
    fun initSession(
        activity: ComponentActivity,
        torvenorSuccessFailureInterface: TorvenorSuccessFailureInterface
    ) {

        torvenorActivityIntent = Intent(activity, TorvenorActivity::class.java)
        torvenorSuccessFailureInterfaceWeakRef = WeakReference(torvenorSuccessFailureInterface)
        // Only broadcasts carrying this exact action reach eventBroadcastReceiver.
        val filter = IntentFilter("in.torvenor.sdk.gateway.event")
        receiverActivity?.unregisterReceiver(eventBroadcastReceiver)
        receiverActivity = activity
        // From API 33, RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent by this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(eventBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            activity.registerReceiver(eventBroadcastReceiver, filter)
        }
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The identity check keeps an older activity's onDestroy from unregistering a
                // receiver that has since moved to a newer activity.
                if (receiverActivity === activity) {
                    activity.unregisterReceiver(eventBroadcastReceiver)
                    receiverActivity = null
                }
            }
        })
        initLauncher(activity, torvenorSuccessFailureInterface)
    }

    /**
     * The listener passed here only receives errors raised inside this method. The session outcome
     * goes to the listener given to initSession. After INIT_NOT_CALLED is reported, execution
     * continues, but the launch line does nothing because the intent or the launcher is null.
     */
    fun startSession(torvenorConfig: TorvenorConfig,
                     torvenorSuccessFailureInterface: TorvenorSuccessFailureInterface) {
        try {
            // The version must be set before the config goes into the intent, because
            // TorvenorActivity reads aarVersion from it.
            torvenorConfig.aarVersion = "5.0.9"

            torvenorActivityIntent?.putExtra("config", torvenorConfig)
            if (torvenorActivityIntent == null || torvenorActivityLauncher == null) {
                with(TorvenorErrorCode.INIT_NOT_CALLED) {
                    torvenorSuccessFailureInterface.onFailure(
                        TorvenorSdkResponse(
                            errorCode = getErrorCode(),
                            message = getMessage()
                        )
                    )
                }
            }

            torvenorActivityIntent?.let { torvenorActivityLauncher?.launch(it) }

        }catch (ex:Exception){
            ex.printStackTrace()
            torvenorSuccessFailureInterface.onFailure(
                TorvenorSdkResponse()
            )
        }
    }
}
