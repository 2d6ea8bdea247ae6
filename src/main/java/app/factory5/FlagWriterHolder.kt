/*
 * Keeps a write-only Boolean flag, seeded with false, that setFlag updates.
 */
package app.factory5

import app.data.FlagWriter
import jk.a_2

class FlagWriterHolder : FlagWriter {

    private val flag = a_2<Boolean>().also { it.f(false) }

    override fun setFlag(status: Boolean) = flag.f(status)
}
