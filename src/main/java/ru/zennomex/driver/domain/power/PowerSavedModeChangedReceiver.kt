/*
 * Logs whether power save mode is on each time a broadcast arrives, and the same method can be
 * called directly with a flag that marks an app start.
 */
package ru.zennomex.driver.domain.power

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.inject2.LogParams
import ru.zennomex.driver.R
import app.analytics5.EventSink
import systemservices.powerManager

/**
 * Слушает изменения режима энергосбережения.
 *
 * Логирует в поддержку, включён или выключен режим энергосбережения.
 */
class PowerSavedModeChangedReceiver(
    val context: Context,
    private val supportLog: EventSink
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcast calls always pass false, so only a direct call can mark the log as made at app
        // start.
        logPowerSaveModeChanged(isAppJustStarted = false)
    }

    fun logPowerSaveModeChanged(isAppJustStarted: Boolean) {
        // The mode is read live from the power manager, not from the intent.
        val messageRes = if (context.powerManager.isPowerSaveMode) {
            R.string.power_save_mode_turned_on
        } else {
            R.string.power_save_mode_turned_off
        }
        val params = LogParams().apply {
            putBoolean("is_app_just_started", isAppJustStarted)
        }
        supportLog.logEvent(
            eventName = messageRes,
            parameters = params
        )
    }
}
