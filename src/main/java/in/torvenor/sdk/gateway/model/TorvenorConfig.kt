package `in`.torvenor.sdk.gateway.model

import `in`.torvenor.sdk.gateway.enums.TorvenorEnvironment
import `in`.torvenor.sdk.gateway.enums.TorvenorServiceMode
import java.io.Serializable

/** A session's settings, handed to TorvenorActivity in the Intent extra "config". */
class TorvenorConfig : Serializable {
    var environment: TorvenorEnvironment = TorvenorEnvironment.PRODUCTION
    var serviceMode: TorvenorServiceMode? = null
    var gToken: String? = null
    var requestId: String? = null
    var userIdentifier: String? = null
    var logo: String? = null
    var aarVersion: String? = null
    var additionalData: HashMap<String, String>? = null
    /** Drawables for the toolbar's FAQ and close buttons; a button without one is hidden. */
    var faqButton: Int? = null
    var closeButton: Int? = null
}
