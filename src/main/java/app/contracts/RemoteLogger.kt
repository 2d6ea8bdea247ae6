/*
 * Logs a string, optionally together with an Okio ByteString payload.
 */
package app.contracts

import okio.ByteString as j_2

interface RemoteLogger {
    fun log(extra: String)
    fun logWithCallback(extra: String, data: j_2)
}
