package `in`.torvenor.sdk.gateway.interfaces

import android.content.Context
import android.content.Intent

/** A feature module (offline KYC, UPI): the Intent that starts its screen. */
interface FeatureRegistrationInterface {

    fun getModuleIntent(context: Context): Intent?
}
