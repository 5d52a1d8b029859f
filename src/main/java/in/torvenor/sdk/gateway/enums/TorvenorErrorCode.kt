package `in`.torvenor.sdk.gateway.enums

/** Errors that Torvenor reports itself, before any session runs. */
enum class TorvenorErrorCode(private val errorCode: Int, private val message: String) {
    INIT_NOT_CALLED(1001, "initSession must be called before startSession");

    fun getErrorCode(): Int = errorCode

    fun getMessage(): String = message
}
