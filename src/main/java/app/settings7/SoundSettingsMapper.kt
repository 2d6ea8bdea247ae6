/*
 * Maps each NotificationMode to its subtitle string resource. The when has no else, so a new mode
 * must get its own branch before this compiles.
 */
package app.settings7

import androidx.annotation.StringRes
import app.settings.NotificationMode
import ru.zennomex.driver.R

@StringRes
public fun NotificationMode.toSubtitleRes(): Int {
    return when (this) {
        NotificationMode.ALL_ON            -> R.string.settings_all_on_sound_settings_subtitle
        NotificationMode.IMPORTANT_ONLY_ON -> R.string.settings_important_only_on_sound_settings_subtitle
        NotificationMode.ALL_OFF           -> R.string.settings_all_off_sound_settings_subtitle
    }
}
