package `in`.torvenor.sdk.gateway.viewmodel

import androidx.lifecycle.ViewModel
import `in`.torvenor.sdk.gateway.model.TorvenorConfig
import java.util.concurrent.atomic.AtomicReference

/** TorvenorActivity's session state, shared with WebviewFragment. */
class TorvenorViewModel : ViewModel() {
    var config: TorvenorConfig? = null
    var additionalData: HashMap<String, String> = HashMap()
    var company = ""
    var aarVersion = ""
    var documentId = ""
    var identifier = ""
    var tokenId = ""
    var mode = ""
    /** The gateway's transaction id, once its page has sent one. */
    var txnId = ""
    /** The last event the gateway's page sent (JSON text). */
    val currentState = AtomicReference<String>()
}
