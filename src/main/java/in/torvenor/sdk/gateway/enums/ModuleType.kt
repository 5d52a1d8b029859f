/*
 * Declares a fixed set of seven module kinds as enum constants.
 */
package `in`.torvenor.sdk.gateway.enums

enum class ModuleType {
    ESIGN_MANDATE,
    ESIGN_OTP,
    ESIGN_BIOMETRICS,
    KYC_NATIVE,
    KYC_ML,
    UPI,
    KYC_OFFLINE
}
