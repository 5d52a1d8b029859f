package `in`.torvenor.sdk.gateway.providersList

import `in`.torvenor.sdk.gateway.enums.ModuleType
import `in`.torvenor.sdk.gateway.interfaces.FeatureRegistrationInterface

/**
 * The feature modules present in the app. Offline KYC and UPI are separate modules that this app
 * does not include, so there is none for any type, and TorvenorActivity launches nothing.
 */
object AvailableFeatureRegistrationInterfaces {

    fun getFeatureInterfaceForModuleType(moduleType: ModuleType): FeatureRegistrationInterface? = null
}
