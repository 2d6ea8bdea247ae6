/*
 * Stop, pause, resume and close controls, plus a Boolean stream of whether it is active.
 */
package lifecycle

import lj.o_2

interface TrackingController {
    fun stop(): Unit

    fun observeActive(): o_2<Boolean>

    fun pause(): Unit

    fun resume(): Unit

    fun close(): Unit
}
