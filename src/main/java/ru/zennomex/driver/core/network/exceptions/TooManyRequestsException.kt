/*
 * Turns an HTTP 429 response into an unchecked exception, keeping the Retry-After header as whole
 * seconds when the header consists only of digits.
 */
package ru.zennomex.driver.core.network.exceptions

import okhttp3.Headers as x_2

class TooManyRequestsException(@JvmField val retryAfterSec: Int?) : RuntimeException() {

    companion object {

        private const val HTTP_CODE_TOO_MANY_REQUESTS = 429
        private const val HEADER_NAME_RETRY_AFTER = "Retry-After"

        /** Если код ответа не 429, то никакого исключения этим методом бросить не получится. */
        @JvmStatic
        fun throwIfTooManyRequests(code: Int, headers: x_2) {
            if (code != HTTP_CODE_TOO_MANY_REQUESTS) {
                return
            }

            val retryAfterSecStr = headers.get(HEADER_NAME_RETRY_AFTER)
            var retryAfterSec: Int? = null
            if (!retryAfterSecStr.isNullOrEmpty()) {
                // Only all-digit values are parsed, so "120" becomes 120, while an HTTP date or
                // "-5" leaves null.
                val isNotNumber = retryAfterSecStr.any { !Character.isDigit(it) }
                if (!isNotNumber) {
                    retryAfterSec = retryAfterSecStr.toInt()
                }
            }

            // Thrown with a null retryAfterSec when the header is missing, empty or not purely
            // digits.
            throw TooManyRequestsException(retryAfterSec)
        }
    }
}
