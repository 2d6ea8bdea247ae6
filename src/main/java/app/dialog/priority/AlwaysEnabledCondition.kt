/*
 * A LongTask whose isSpecialTask check always reports true.
 */
package app.dialog.priority

import app.ride.timer.LongTask

class AlwaysEnabledCondition : LongTask() {
    override fun isSpecialTask(): Boolean = true
}
