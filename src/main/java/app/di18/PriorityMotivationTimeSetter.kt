/*
 * Writes each Long given to setValue into KeyValueStorage under one fixed key,
 * priority_level_motivation_dialog_last_show_time.
 */
package app.di18

import app.prefs.KeyValueStorage
import orders.model.LongIdProvider

class PriorityMotivationTimeSetter(
    private val storage: KeyValueStorage
) : LongIdProvider<Long> {
    override fun setValue(value: Long) {
        storage.putLong("priority_level_motivation_dialog_last_show_time", value)
    }
}
