package app.zip

import okio.Source as c0_2
import okio.Buffer as f_2
import okio.DeflaterSink as k_2
import okio.InflaterSource as p_2
import java.io.Closeable
import java.io.IOException
import java.util.zip.Deflater
import java.util.zip.Inflater

/**
 * Holds a raw (headerless) deflater sink for any mode other than 1, or a raw inflater source for
 * mode 1, both working over an in-memory buffer.
 */
class ZipCodec(
    val zlibWrapped: Boolean,
    val mode: Int,
) : Closeable {
    /**
     * One in-memory buffer, used by whichever sink or source init creates.
     */
    val buffer: f_2 = f_2()

    val deflaterOrInflater: Any
    val streamWrapper: Any

    init {
        if (mode != 1) {
            // Level -1 is the default compression level. True omits the zlib header and checksum.
            val deflater = Deflater(-1, true)
            deflaterOrInflater = deflater
            streamWrapper = k_2(buffer, deflater)
        } else {
            // True makes the inflater expect headerless input, matching the deflater's raw output.
            val inflater = Inflater(true)
            deflaterOrInflater = inflater
            streamWrapper = p_2(buffer as c0_2, inflater)
        }
    }

    /**
     * Closes the deflater sink for any mode other than 1, otherwise the inflater source.
     *
     * @throws IOException If the stream to close throws an exception.
     */
    @Throws(IOException::class)
    override fun close() {
        if (mode != 1) {
            (streamWrapper as k_2).close()
        } else {
            (streamWrapper as p_2).close()
        }
    }
}
