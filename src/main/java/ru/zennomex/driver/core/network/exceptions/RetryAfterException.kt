/*
 * IOException with an optional message and a public retry delay in seconds.
 */
package ru.zennomex.driver.core.network.exceptions

import java.io.IOException

class RetryAfterException(errorCode: Int, @JvmField val retryAfterSeconds: Long, message: String?) : IOException(message)
