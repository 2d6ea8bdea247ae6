package app.settings7

import app.analytics5.EventSink
import app.settings.NotificationMode
import ru.zennomex.driver.R

/** Writes the navigator sound setting the driver chose to the support log. */
fun EventSink.trackSelectedSoundSetting(soundOption: NotificationMode) =
    logEvent(R.string.settings_navigator_sound_setting_chosen_format, sortedMapOf("setting" to soundOption.value))
