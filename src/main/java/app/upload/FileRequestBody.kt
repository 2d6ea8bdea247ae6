/*
 * Streams a file as an OkHttp request body in 8 KB chunks and reports the running byte count to a
 * listener. Each writeTo call rereads the file from the start. Progress is reported only from
 * calls whose index reaches progressStartIndex, so earlier write passes stay silent.
 */
package app.upload

import okhttp3.MediaType as a0_2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody as h0_2
import java.io.File
import okio.BufferedSink as h_2

class FileRequestBody(
        private val file: File,
        private val contentType: String,
        private val progressListener: ProgressListener,
        // Write calls are counted from 0; those below this index report no progress.
        private val progressStartIndex: Int = 1
) : h0_2() {

    private val contentLength = file.length()
    private var writeCount: Int = 0

    interface ProgressListener {

        fun onProgress(uploadedBytes: Long, totalBytes: Long)
    }

    override fun contentLength(): Long =
            contentLength

    override fun contentType(): a0_2 =
            contentType.toMediaType()

    override fun writeTo(sink: h_2) {
        // With the default start index of 1, the first call (index 0) is silent. For a 20480-byte
        // file the second call typically reports 8192, 16384 and 20480.
        val index = writeCount++
        val writeBufferSize = 8 shl 10 // 8 KB
        val buf = ByteArray(writeBufferSize)
        var downloaded: Long
        var read: Int

        file.inputStream().use {
            downloaded = 0
            while (true) {
                read = it.read(buf)
                if (read == -1) {
                    break
                }
                downloaded += read
                // Progress is reported before the chunk is written to the sink.
                if (index >= progressStartIndex) {
                    progressListener.onProgress(downloaded, contentLength)
                }
                sink.write(buf, 0, read)
            }
        }
    }
}
