// Stand-in: the Kotlin standard library's duration helpers (internal to the library under a shortened
// name) that the first commit's copy time.Duration2 calls. A raw duration keeps its magnitude shifted
// left by one bit, the lowest bit clear for nanoseconds and set for milliseconds (Duration2's comment).
package lk

object m_2 {
    private const val MAX_NANOS = 4611686018426999999L
    private const val NANOS_IN_MILLIS = 1_000_000L

    /** A raw duration of the given milliseconds. */
    @JvmStatic
    fun m(millis: Long): Long = (millis shl 1) + 1

    /** A raw duration of the given nanoseconds; past the nanosecond range it is kept in milliseconds. */
    @JvmStatic
    fun n(nanos: Long): Long =
        if (nanos in -MAX_NANOS..MAX_NANOS) nanos shl 1 else m(nanos / NANOS_IN_MILLIS)

    /** Milliseconds in nanoseconds. */
    @JvmStatic
    fun c(millis: Long): Long = millis * NANOS_IN_MILLIS
}
