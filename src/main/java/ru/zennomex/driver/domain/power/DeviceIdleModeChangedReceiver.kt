/*
 * Logs whether the device is in idle mode each time a broadcast arrives, and can also be called
 * directly with a flag that marks whether the app has just started.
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
 * Слушает изменения режима работы устройства.
 *
 * Логирует в поддержку, включён или выключен режим простоя устройства.
 */
class DeviceIdleModeChangedReceiver(
    val context: Context,
    private val supportLog: EventSink
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // The intent is ignored, and the current state is read from the power manager instead.
        logIdleModeChanged(isAppJustStarted = false)
    }

    fun logIdleModeChanged(isAppJustStarted: Boolean) {
        val messageRes = if (context.powerManager.isDeviceIdleMode) {
            R.string.idle_mode_turned_on
        } else {
            R.string.idle_mode_turned_off
        }
        // The flag is sent as the boolean parameter is_app_just_started next to the chosen string
        // resource.
        val params = LogParams().apply {
            putBoolean("is_app_just_started", isAppJustStarted)
        }
        supportLog.logEvent(
            eventName = messageRes,
            parameters = params
        )
    }
}
