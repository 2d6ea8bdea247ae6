package ru.alneria.sdk.platform

/**
 * Hears the battery's state from BatteryBroadcastReceiver: the charging status and the
 * low-battery mode, first as read at registration, then as each broadcast brings them.
 */
interface BatteryChangedListener {

    /** [status] is BatteryManager's EXTRA_STATUS. */
    fun onBatteryChargingStatusChanged(status: Int)

    fun onBatteryChargingStatusChanged(connected: Boolean, disconnected: Boolean)

    fun onBatteryModeChanged(status: Int, isLow: Boolean)

    fun onBatteryModeChanged(low: Boolean, okay: Boolean)
}
