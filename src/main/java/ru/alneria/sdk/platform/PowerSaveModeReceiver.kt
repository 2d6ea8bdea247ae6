package ru.alneria.sdk.platform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager

/** Tells [listener] the battery saver state as a low-battery mode: once at construction, then on each change. */
class PowerSaveModeReceiver(
    applicationContext: Context,
    private val listener: BatteryChangedListener,
) : BroadcastReceiver() {
    private val powerManager = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager

    init {
        report()
    }

    override fun onReceive(context: Context, intent: Intent) = report()

    private fun report() {
        val saving = powerManager.isPowerSaveMode
        listener.onBatteryModeChanged(saving, !saving)
    }
}
