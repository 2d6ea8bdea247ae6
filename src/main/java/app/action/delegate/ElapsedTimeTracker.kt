/*
 * Measures wall-clock time in milliseconds since start, and reports 0 before any start or after
 * reset. For example, starting at 1000 and asking at 4500 gives 3500.
 */
package app.action.delegate

import contracts.SessionRepository
import time.Clock as TimeUtil

class ElapsedTimeTracker(
    private val timeUtil: TimeUtil
) : SessionRepository {
    // -1 means the tracker has not been started
    private var startTimeMillis = -1L

    override fun elapsed(): Long {
        return if (startTimeMillis == -1L) {
            0
        } else {
            System.currentTimeMillis() - startTimeMillis
        }
    }

    override fun start() {
        startTimeMillis = System.currentTimeMillis()
    }

    override fun reset() {
        startTimeMillis = -1
    }
}
