package ip

import java.io.File
import okhttp3.internal.io.FileSystem
import okio.Sink as a0_2
import okio.Source as c0_2

/** The default [b_2]: the local file system, through OkHttp's own (FileSystem.SYSTEM). */
internal class a_2 : b_2 {
    override fun e(file: File): c0_2 = FileSystem.SYSTEM.source(file)

    override fun c(file: File): a0_2 = FileSystem.SYSTEM.sink(file)

    override fun f(file: File): a0_2 = FileSystem.SYSTEM.appendingSink(file)

    override fun a(file: File) = FileSystem.SYSTEM.delete(file)

    override fun h(file: File) = FileSystem.SYSTEM.deleteContents(file)

    override fun g(from: File, to: File) = FileSystem.SYSTEM.rename(from, to)

    override fun d(file: File): Long = FileSystem.SYSTEM.size(file)

    override fun b(file: File): Boolean = FileSystem.SYSTEM.exists(file)
}
