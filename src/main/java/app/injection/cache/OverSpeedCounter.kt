/*
 * Keeps a high and a low counter in fields, mirrored in KeyValueStorage; both are loaded once at
 * construction and returned together by currentRegion. setEnabled(true) adds one to high and
 * setEnabled(false) adds one to low, and each change persists the new value. showMessage stores
 * its argument as the revision every time, and zeroes both counters only when it differs from the
 * stored revision.
 */
package app.injection.cache

import app.degradation.state.EnabledStateHolder
import app.map.model.OverSpeedCounter as OverSpeedCounters
import app.prefs.KeyValueStorage

class OverSpeedCounter(
    private val preferences: KeyValueStorage
) : EnabledStateHolder {

    private var highCounter: Int = preferences.getInt(HIGH_OVER_SPEED_COUNTER_KEY, 0)
    private var lowCounter: Int = preferences.getInt(LOW_OVER_SPEED_COUNTER_KEY, 0)

    override fun currentRegion() = OverSpeedCounters(highCounter, lowCounter)

    override fun showMessage(message: String) {

        val previousRevision = preferences.getString(OVER_SPEED_COUNTER_REVISION_KEY, "")

        preferences.putString(OVER_SPEED_COUNTER_REVISION_KEY, message)

        // E.g. with revision "a" and counters 4 and 2, showMessage("a") keeps 4 and 2, while
        // showMessage("b") sets both to 0.
        if (message != previousRevision) {
            highCounter = 0
            lowCounter = 0

            preferences.putInt(HIGH_OVER_SPEED_COUNTER_KEY, 0)
            preferences.putInt(LOW_OVER_SPEED_COUNTER_KEY, 0)
        }
    }

    override fun setEnabled(value: Boolean) {
        if (value) {
            highCounter++
            preferences.putInt(HIGH_OVER_SPEED_COUNTER_KEY, highCounter)
        } else {
            preferences.putInt(LOW_OVER_SPEED_COUNTER_KEY, ++lowCounter)
        }
    }

    companion object {
        private const val HIGH_OVER_SPEED_COUNTER_KEY = "HIGH_OVER_SPEED_COUNTER_VALUE"
        private const val LOW_OVER_SPEED_COUNTER_KEY = "LOW_OVER_SPEED_COUNTER_VALUE"
        private const val OVER_SPEED_COUNTER_REVISION_KEY = "OVER_SPEED_COUNTER_REVISION_KEY"
    }

}
