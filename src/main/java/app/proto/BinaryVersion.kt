/*
 * Extends the Kotlin metadata BinaryVersion and reads one from a stream.
 */
package app.proto

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion as a_2
import java.io.DataInputStream
import java.io.InputStream

class BinaryVersion(vararg numbers: Int) : a_2(*numbers) {

    companion object {

        private val CURRENT = BinaryVersion(1, 0, 7)
        private val UNKNOWN: BinaryVersion? = null

        init {
            BinaryVersion()
        }

        fun readFrom(stream: InputStream): BinaryVersion {
            with(DataInputStream(stream)) {
                // The stream holds a count and then that many ints, each read with readInt. A
                // count of 3 followed by 1, 0, 7 gives BinaryVersion(1, 0, 7), and a count of zero
                // or less gives an empty version.
                IntRange(1, readInt()).toList()
                    .fold(mutableListOf<Int>()) { list, _ -> list.add(readInt()); list }
                    .toIntArray()
            }.also { return BinaryVersion(*it) }
        }
    }
}
