/*
 * In-memory connection that keeps each sent message in a list instead of transmitting it. Binary
 * messages are also passed with the host to the RemoteLogger, and close or cancel empties both
 * lists and reports the host to that logger.
 */
package app.mockserver

import okhttp3.Request as e0_2
import app.contracts.AppWorkingModeFlow
import app.contracts.RemoteLogger
import okio.ByteString as j_2

class MockSocketConnection(
    val host: String,
    val listener: RemoteLogger
) : AppWorkingModeFlow {

    /**
     * Built once from host; a host that doesn't form a valid URL makes the builder throw during
     * construction.
     */
    private val client: e0_2 = e0_2.Builder()
        .apply { url("https://$host") }
        .build()

    private val textMessages = ArrayList<String>()
    private val binaryMessages = ArrayList<j_2>()

    override fun request(): e0_2 = client
    // Nothing waits to be sent: the mock tracker answers each message itself.
    override fun queueSize(): Long = 0
    override fun send(text: String): Boolean {
        textMessages.add(text)
        return true
    }
    override fun send(bytes: j_2): Boolean {
        binaryMessages.add(bytes)
        listener.logWithCallback(host, bytes)
        return true
    }
    override fun close(code: Int, reason: String?): Boolean {
        textMessages.clear()
        binaryMessages.clear()
        listener.log(host)
        return true
    }
    override fun cancel() {
        textMessages.clear()
        binaryMessages.clear()
        listener.log(host)
    }
}
