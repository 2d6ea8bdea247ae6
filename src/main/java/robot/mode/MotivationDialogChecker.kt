/*
 * Reports true once the motivation dialog has been shown at least twice today. It reads the time
 * and count that MotivationDialogTracker stores under the same two keys.
 */
package robot.mode

import app.prefs.KeyValueStorage
import java.util.Calendar
import observers.Checkable

class MotivationDialogChecker(private val preferences: KeyValueStorage) : Checkable {

    override fun check(): Boolean {
        val nowDate = Calendar.getInstance()
        val lastDate = Calendar.getInstance().also {
            it.timeInMillis = preferences.getLong("priority_level_motivation_dialog_last_show_time", 0L)
        }

        // Day of year and year must both match, so the same date last year does not count. With no
        // stored time, the default 0 gives a past date, and the check returns false.
        return (nowDate[Calendar.DAY_OF_YEAR] == lastDate[Calendar.DAY_OF_YEAR] && nowDate[Calendar.YEAR] == lastDate[Calendar.YEAR]) &&
                preferences.getInt("priority_motivation_dialog_show_count", 0) >= 2
    }
}
