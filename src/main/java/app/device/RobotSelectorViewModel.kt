package app.device

import android.content.ContentResolver
import android.provider.Settings
import app.core.request.StabilityLevel
import util.runOrDefault

/** System settings that the user sets: developer options, ADB, the clock format and the font scale. */
class RobotSelectorViewModel(
    private val contentResolver: ContentResolver
) : DeviceSignalSource {
    override fun signals(): List<DeviceSignal> = listOf(
        DeviceSignal("developerOptions", global(Settings.Global.DEVELOPMENT_SETTINGS_ENABLED)),
        DeviceSignal("adb", global(Settings.Global.ADB_ENABLED)),
        DeviceSignal("time12_24", system(Settings.System.TIME_12_24), StabilityLevel.OPTIMAL),
        DeviceSignal("fontScale", system(Settings.System.FONT_SCALE), StabilityLevel.OPTIMAL)
    )

    private fun global(name: String): String = runOrDefault("") { Settings.Global.getString(contentResolver, name).orEmpty() }

    private fun system(name: String): String = runOrDefault("") { Settings.System.getString(contentResolver, name).orEmpty() }
}
