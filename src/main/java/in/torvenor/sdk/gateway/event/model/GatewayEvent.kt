package `in`.torvenor.sdk.gateway.event.model

import org.json.JSONObject

/** A progress event of a running session, as the gateway's page sent it (see WebviewFragment). */
class GatewayEvent(val data: JSONObject)
