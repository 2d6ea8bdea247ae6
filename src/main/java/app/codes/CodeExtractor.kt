/*
 * Declares three operations: extract from a message, read back results, and reset.
 */
package app.codes

import lj.o_2

interface CodeExtractor {
    fun extract(message: String)

    fun results(): o_2<String>

    fun reset()
}
