/*
 * Result helpers that log failures through GalvenorLogger, with the logging itself wrapped in
 * runCatching so a logger error never escapes, plus a UUID format check.
 */
package app.sdk

import java.util.UUID
import galvenor.log.GalvenorLogger

/**
 * On failure, logs the error and then returns transform(error); on success, returns the value
 * unchanged.
 */
fun <T> Result<T>.getOrRecover(transform: (Throwable) -> T): T {
    return onFailure {
        runCatching { GalvenorLogger.errorWithThrowable(SdkCore, "Galvenor caught unhandled error", it) }
    }.getOrElse(transform)
}

fun Result<*>.logUnhandledError() {
    when (val error = this.exceptionOrNull()) {
        is Throwable -> runCatching {
            GalvenorLogger.errorWithThrowable(SdkCore, "Galvenor caught unhandled error", error)
        }
    }
}

/**
 * Returns false for blank strings or when UUID.fromString throws; for example, "abc" fails parsing
 * and gives false.
 */
fun String.isValidUuid(): Boolean = isNotBlank() && try {
    UUID.fromString(this)
    true
} catch (e: Exception) {
    false
}
