/*
 * Start/stop contract with a Boolean stream reporting whether it is running.
 */
package lifecycle

import lj.o_2

interface ServiceController {
    fun stop(): Unit
    fun observeRunning(): o_2<Boolean>
    fun start(): Unit
}
