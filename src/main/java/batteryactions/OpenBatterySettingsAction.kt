package batteryactions

import android.content.Intent
import android.provider.Settings
import batterysettings.BatterySettingsChecker

/** Opens the system's battery optimization settings from the checker's notification. */
class OpenBatterySettingsAction(private val checker: BatterySettingsChecker) : Runnable {
    override fun run() {
        checker.context.startActivity(
            Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
