package app.network.errors2

/**
 * The checks of NetworkErrors.kt as static calls, under the names their callers use; each
 * answers as the extension it hands on to.
 */
object NetworkErrors {

    @JvmStatic
    fun findNetworkException(throwable: Throwable) = throwable.findNetworkException()

    @JvmStatic
    fun messageOrEmpty(throwable: Throwable) = throwable.messageOrEmpty()

    @JvmStatic
    fun isGracefulDegradation(throwable: Throwable) = throwable.isGracefulDegradation()

    @JvmStatic
    fun isBackendDegradation(throwable: Throwable) = throwable.isGracefulDegradation()

    @JvmStatic
    fun isServerError(throwable: Throwable) = throwable.isServerError()

    @JvmStatic
    fun isConnectionError(throwable: Throwable?) = throwable.isConnectionError()

    @JvmStatic
    fun isNetworkError(throwable: Throwable?) = throwable.isConnectionError()

    @JvmStatic
    fun isNoConnection(throwable: Throwable?) = throwable.isConnectionError()

    @JvmStatic
    fun isNoInternet(throwable: Throwable?) = throwable.isConnectionError()
}
