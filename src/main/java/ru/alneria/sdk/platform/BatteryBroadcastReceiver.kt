/*
 * Reports battery state to a BatteryChangedListener. The constructor pushes the current charging
 * status and a low-battery flag, and onReceive forwards later power and battery-level broadcasts
 * as boolean flags.
 */
package ru.alneria.sdk.platform

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

class BatteryBroadcastReceiver(
        applicationContext: Context,
        private val listener: BatteryChangedListener) : BroadcastReceiver() {
    private val batteryManager = applicationContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

    private val BATTERY_LOW_LEVEL = 15

    init {
        // With a null receiver this registers nothing and just returns the sticky
        // ACTION_BATTERY_CHANGED intent holding the current state.
        val batteryStatus = applicationContext.registerReceiver(null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )!!

        val status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        listener.onBatteryChargingStatusChanged(status)

        // Scaled to a percentage: level 7 on scale 50 gives 14, which is below 15, so isLow is
        // true.
        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100 /
                batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val isLow = level < BATTERY_LOW_LEVEL
        listener.onBatteryModeChanged(status, isLow)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Each broadcast carries one action, so at most one flag is true, yet both listener calls
        // are made every time.
        val batteryLow = intent.action.equals(Intent.ACTION_BATTERY_LOW, false)
        val batteryOkay = intent.action.equals(Intent.ACTION_BATTERY_OKAY, false)
        val batteryConnected = intent.action.equals(Intent.ACTION_POWER_CONNECTED, false)
        val batteryDisconnected = intent.action.equals(Intent.ACTION_POWER_DISCONNECTED, false)

        listener.onBatteryChargingStatusChanged(batteryConnected, batteryDisconnected)

        listener.onBatteryModeChanged(batteryLow, batteryOkay)
    }
}
