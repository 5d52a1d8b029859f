package `in`.torvenor.sdk.gateway.model

import android.net.Uri

/** How a session ended, as Torvenor hands it to onSuccess or onFailure. */
class TorvenorSdkResponse(
    val customerIdentifier: String? = null,
    val documentId: String? = null,
    val message: String? = null,
    val responseCode: Int? = null,
    val upiResponseCode: String? = null,
    val errorCode: Int? = null,
    val requestId: String? = null,
    val shareCode: String? = null,
    val aadhaarUri: Uri? = null,
    val failingUrl: String? = null
)
