package `in`.torvenor.sdk.gateway.interfaces

import `in`.torvenor.sdk.gateway.event.model.GatewayEvent
import `in`.torvenor.sdk.gateway.model.TorvenorSdkResponse

/** The host's side of a session: its end (success or failure) and its progress events. */
interface TorvenorSuccessFailureInterface {

    fun onSuccess(torvenorSdkResponse: TorvenorSdkResponse)

    fun onFailure(torvenorSdkResponse: TorvenorSdkResponse)

    fun onUpdateEvent(event: GatewayEvent)
}
