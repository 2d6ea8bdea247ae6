/*
 * Connects battery and power-save broadcasts to a single BatteryChangedListener. activate builds a
 * BatteryBroadcastReceiver and a PowerSaveModeReceiver for the listener and registers both with
 * the application context. deactivate clears the listener and unregisters them.
 */
package ru.alneria.sdk.platform

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

class BatteryChangedManager(private val applicationContext: Context) {
    private var listener: BatteryChangedListener? = null
    private var batteryReceiver: BatteryBroadcastReceiver? = null
    private var powerSaveModeReceiver: PowerSaveModeReceiver? = null

    private fun activate(listener: BatteryChangedListener) {
        // A repeated activate first unregisters the previous receivers, so only the newest
        // listener gets events.
        if (this.listener != null) {
            deactivate()
        }

        this.listener = listener

        // Constructing the receiver already sends the current battery state to the listener,
        // before any broadcast is registered.
        batteryReceiver = BatteryBroadcastReceiver(applicationContext, listener)

        var batteryIntentFilter = IntentFilter()
        batteryIntentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
        batteryIntentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        batteryIntentFilter.addAction(Intent.ACTION_BATTERY_LOW)
        batteryIntentFilter.addAction(Intent.ACTION_BATTERY_OKAY)
        // Charger and battery-level actions go to one receiver; power-save changes use a separate
        // receiver and filter.
        applicationContext.registerReceiver(batteryReceiver!!, batteryIntentFilter)

        powerSaveModeReceiver = PowerSaveModeReceiver(applicationContext, listener)

        var powerSaveIntentFilter = IntentFilter()
        powerSaveIntentFilter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
        // Huawei BatterySaver Mode Change
        powerSaveIntentFilter.addAction("huawei.intent.action.POWER_MODE_CHANGED_ACTION")
        // That settings action exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            powerSaveIntentFilter.addAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        }
        applicationContext.registerReceiver(powerSaveModeReceiver!!, powerSaveIntentFilter)
    }

    private fun deactivate() {
        listener = null
        batteryReceiver?.let {
            applicationContext.unregisterReceiver(it)
        }
        powerSaveModeReceiver?.let {
            applicationContext.unregisterReceiver(it)
        }
    }
}
