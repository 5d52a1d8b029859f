package `in`.torvenor.sdk.gateway.enums

/**
 * The KYC service a session runs. TorvenorActivity opens the gateway's web page for OTP, FP,
 * IRIS, FACE, KYC and MANDATE, and hands OKYC and UPI to their feature modules.
 */
enum class TorvenorServiceMode {
    OTP,
    FP,
    IRIS,
    FACE,
    KYC,
    MANDATE,
    OKYC,
    UPI
}
