/*
 * Reads lines from the source up to the first empty one and collects them into OkHttp Headers,
 * with the builder parsing each line as a name-value pair.
 */
package net.selrelio

import okhttp3.Headers as x_2
import okio.BufferedSource as i_2

internal class HeaderReader(private val source: i_2) {

    // Upper bound for the total size of the header block (256 KiB)
    private var limit: Long = 262144

    fun readHeaders(): x_2 {
        val headers = x_2.Builder()

        while (true) {
            val line = readLine()
            if (line.isEmpty()) break
            headers.add(line)
        }

        return headers.build()
    }

    private fun readLine(): String {
        val line = source.readUtf8LineStrict(limit)
        // Shrinking the shared limit caps the whole block, not single lines, because
        // readUtf8LineStrict throws once a line exceeds what remains.
        limit -= line.length
        return line
    }
}
