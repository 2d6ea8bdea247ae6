/*
 * Exposes one a_2 value as the read-only property stream3.
 */
package flags.streams

import lj.a_2

interface StreamSourceF {
    val stream3: a_2
}
