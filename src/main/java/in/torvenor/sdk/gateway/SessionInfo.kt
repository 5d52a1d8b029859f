package `in`.torvenor.sdk.gateway

import `in`.torvenor.sdk.gateway.model.TorvenorConfig

/** The running session's settings, set by TorvenorActivity. */
object SessionInfo {
    var torvenorConfig: TorvenorConfig? = null
}
