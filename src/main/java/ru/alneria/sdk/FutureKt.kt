/*
 * Bridges a Future to coroutines: await suspends until the result or error arrives, and cancelling
 * the coroutine closes the future.
 */
@file:JvmName("FutureKt")
package ru.alneria.sdk

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun <T> Future<T>.await(): T = suspendCancellableCoroutine { continuation ->
        onComplete(DirectExecutor, { continuation.resume(it) }, { continuation.resumeWithException(it) })
        continuation.invokeOnCancellation { this.close() }
}
