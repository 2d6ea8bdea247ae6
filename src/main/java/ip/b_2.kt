/*
 * Declares file operations over okio: methods that open a Source or a Sink for a File, and others
 * that act on one file or on a from/to pair. The companion's a field holds a shared a_2 instance.
 */
package ip

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okio.Sink as a0_2
import okio.Source as c0_2

/** File operations; [a] is the default instance. */
interface b_2 {
    @Throws(FileNotFoundException::class)
    fun e(file: File): c0_2

    @Throws(FileNotFoundException::class)
    fun c(file: File): a0_2

    @Throws(FileNotFoundException::class)
    fun f(file: File): a0_2

    @Throws(IOException::class)
    fun a(file: File)

    fun h(file: File)

    fun g(from: File, to: File)

    fun d(file: File): Long

    fun b(file: File): Boolean

    companion object {
        @JvmField
        val a: b_2 = a_2()
    }
}
