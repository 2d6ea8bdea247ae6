package app.device

import android.content.res.AssetManager
import android.content.res.Configuration
import android.media.RingtoneManager
import app.core.request.StabilityLevel
import util.runOrDefault

/** The sounds and languages: how many ringtones there are, the locales the system offers and the current one. */
class RegistrationMessagesHandler(
    private val ringtoneManager: RingtoneManager,
    private val assets: AssetManager,
    private val configuration: Configuration
) : DeviceSignalSource {
    override fun signals(): List<DeviceSignal> = listOf(
        DeviceSignal("ringtones", runOrDefault("") { ringtoneManager.cursor.count.toString() }, StabilityLevel.OPTIMAL),
        DeviceSignal("locales", assets.locales.sorted().joinToString(",")),
        DeviceSignal("locale", configuration.locales.toLanguageTags(), StabilityLevel.OPTIMAL)
    )
}
