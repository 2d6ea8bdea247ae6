/*
 * Classifies throwables from network calls by exception type and status code. Extension functions
 * hold the logic, and NetworkErrors forwards to them for callers that want static calls. Only the
 * cause-walking helpers unwrap anything. The graceful-degradation and server-error checks look
 * only at the throwable passed in.
 */
package app.network.errors2

import api2.ErrorCode
import java.net.HttpRetryException
import java.net.ProtocolException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.channels.ClosedChannelException
import okhttp3.internal.connection.RouteException
import okhttp3.internal.http2.StreamResetException
import retrofit2.HttpException
import ru.zennomex.driver.core.network.exceptions.NetworkException

// Walks the cause chain until a NetworkException is found.
internal fun Throwable.findNetworkException(): NetworkException? =
    this as? NetworkException ?: cause?.findNetworkException()

/**
 * Falls back to the literal "[empty]" so the result is never null.
 */
internal fun Throwable.messageOrEmpty() = message ?: "[empty]"

/**
 * A NetworkException wrapped in another exception yields false here. findNetworkException can
 * unwrap it first.
 */
internal fun Throwable.isGracefulDegradation() = when (this) {
    is HttpException -> code() == ErrorCode.GRACEFUL_DEGRADATION.code
    is NetworkException -> errorCode == ErrorCode.GRACEFUL_DEGRADATION.code
    else -> false
}

/**
 * Any code of 500 or above counts: 503 gives true and 499 gives false.
 */
internal fun Throwable.isServerError() = when (this) {
    is HttpException -> code() >= 500
    is NetworkException -> errorCode >= 500
    else -> false
}

/**
 * A NetworkException is judged only by its cause, and a null cause ends the check with false.
 * Other wrapping exceptions are not unwrapped.
 */
internal fun Throwable?.isConnectionError(): Boolean {
    return when (this) {
        is NetworkException -> cause.isConnectionError()
        is ClosedChannelException,
        is HttpRetryException,
        is ProtocolException,
        is RouteException,
        is SocketException,
        is SocketTimeoutException,
        is StreamResetException,
        is UnknownHostException,
        -> true

        else -> false
    }
}

/** The checks above as its Java and Kotlin callers name them: NetworkErrors.isX(throwable). */
object NetworkErrors {
    @JvmStatic fun findNetworkException(t: Throwable) = t.findNetworkException()
    @JvmStatic fun messageOrEmpty(t: Throwable) = t.messageOrEmpty()
    @JvmStatic fun isGracefulDegradation(t: Throwable) = t.isGracefulDegradation()
    @JvmStatic fun isServerError(t: Throwable) = t.isServerError()
    @JvmStatic fun isConnectionError(t: Throwable?) = t.isConnectionError()
}
