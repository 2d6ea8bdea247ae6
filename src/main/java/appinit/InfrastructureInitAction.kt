package appinit

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import app.inject2.LogParams
import io.reactivex.functions.Action
import ru.zennomex.driver.R
import ru.zennomex.driver.initializer.ApplicationInfrastructureInitializerImpl
import timber.log.Timber

/**
 * Runs off the main thread once the graph is built. The initializer's work (Crashlytics and the
 * rest) is done when it is constructed; here its power receivers start: the battery level, the
 * power-save mode and the device idle mode are logged as the app starts and on each change.
 */
class InfrastructureInitAction(private val initializer: ApplicationInfrastructureInitializerImpl) : Action {
    override fun run() {
        val receivers = initializer.powerReceivers
        val battery = receivers.first
        val context = battery.context
        val batteryFilter = IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_LOW)
            addAction(Intent.ACTION_BATTERY_OKAY)
            addAction(Intent.ACTION_SHUTDOWN)
        }
        context.registerReceiver(battery, batteryFilter)
        // A null receiver registers nothing and returns the sticky BATTERY_CHANGED intent, if any.
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let { status ->
            val charging = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1) in
                listOf(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_STATUS_FULL)
            val percent = (status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100).toFloat() /
                status.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            battery.eventSink.logEvent(R.string.log_app_start_battery_level, LogParams().apply {
                putString("batteryPercent", percent.toString())
                putBoolean("isCharging", charging)
            })
        }
        receivers.second.logPowerSaveModeChanged(isAppJustStarted = true)
        context.registerReceiver(receivers.second, IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            receivers.third.logIdleModeChanged(isAppJustStarted = true)
            context.registerReceiver(receivers.third, IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED))
        }
        Timber.i("Infrastructure initialized: %s", initializer)
    }
}
