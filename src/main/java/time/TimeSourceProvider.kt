/*
 * Global entry point whose markNow delegates to MonotonicTimeSource.markNow.
 */
package time

object TimeSourceProvider {

    private val timeSource = MonotonicTimeSource

    override fun toString(): String = MonotonicTimeSource.toString()

    fun markNow(): kn.f_2 {
        return timeSource.markNow()
    }

}
