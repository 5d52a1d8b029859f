package `in`.torvenor.sdk.gateway.model

/** Colours and font for the gateway's page. */
class TorvenorTheme {
    var primaryColor: Int? = null
    var secondaryColor: Int? = null
    var fontUrl: String? = null
}
