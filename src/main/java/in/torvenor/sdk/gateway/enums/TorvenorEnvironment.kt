package `in`.torvenor.sdk.gateway.enums

/**
 * Where the KYC gateway's web page is served; WebviewFragment opens [url]. The gateway server
 * itself is not part of this app.
 */
enum class TorvenorEnvironment(val url: String) {
    PRODUCTION("https://www.kyc-gateway.example/gateway/")
}
