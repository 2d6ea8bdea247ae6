/*
 * Runs each time the motivation dialog is shown. It logs the event, then keeps a count of shows
 * per calendar day together with the time of the last show. MotivationDialogChecker reads both
 * values.
 */
package robot.mode

import app.analytics5.EventSink
import app.prefs.KeyValueStorage
import java.util.Calendar
import observers.Action
import ru.zennomex.driver.R

class MotivationDialogTracker(
    private val preferences: KeyValueStorage,
    private val supportLog: EventSink
) : Action {

    override fun run() {
        supportLog.logUserEvent(R.string.priority_motivation_dialog_shown)

        val nowDate = Calendar.getInstance()
        val lastDate = Calendar.getInstance().also {
            it.timeInMillis = preferences.getLong("priority_level_motivation_dialog_last_show_time", 0L)
        }
        var showCount = preferences.getInt("priority_motivation_dialog_show_count", 0)

        val isSameDate = nowDate[Calendar.DAY_OF_YEAR] == lastDate[Calendar.DAY_OF_YEAR] &&
                nowDate[Calendar.YEAR] == lastDate[Calendar.YEAR]
        // The count restarts on a new day. A count of 2 stored yesterday is saved as 1, and a
        // count of 2 stored today becomes 3.
        if (!isSameDate) {
            showCount = 0
        }

        preferences.putInt("priority_motivation_dialog_show_count", showCount + 1)
        // The current time is saved on every run, so the next day comparison uses this show.
        preferences.putLong("priority_level_motivation_dialog_last_show_time", nowDate.timeInMillis)
    }
}
