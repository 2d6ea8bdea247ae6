/*
 * Volume slider row. Each bind fills the title, the icon and the slider range from the model, then
 * wires the slider callbacks: every progress change updates progress, the model's value and the
 * icon, and the end of a drag calls commitVolume. commitVolume logs an error and stops when
 * notification-policy access is missing; otherwise it sets the volume through the view model's
 * audio proxy and signals soundNotificationEvents.
 */
package app.settings.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.logging.AppLogger
import app.settings.model.SettingsSliderModel
import app.settings4.SettingsViewModel
import map.widget.ClickDispatcher2
import kotlin.math.round
import ru.zennomex.driver.R
import ru.zennomex.driver.core.ui.view.SliderView
import ru.zennomex.driver.feature.settings.SettingsItem as SettingType

class VolumeSettingHolder(
    group: ViewGroup,
    i: Int,
    val viewModel: SettingsViewModel,
    val isNotificationPolicyAccessGranted: () -> Boolean
) :
    TouchHostRegistrar<SettingsSliderModel, ViewDataBinding>(group, i) {

    /**
     * Latest slider position; set on bind and on each progress change, and read by commitVolume.
     */
    var progress: Int = 0

    @JvmField var lastProgress: Int = 0

    /**
     * Assigned in bindItem; calling updateVolumeIcon before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var volumeIconImageView: ImageView

    lateinit var sliderView: SliderView

    companion object {
        const val VIEW_TYPE = 0
    }

    fun commitVolume() {
        if (!isNotificationPolicyAccessGranted()) {
            AppLogger.instance.error(IllegalAccessException("Notification policy access not granted"))
            return
        }
        val settingType = item.settingsType
        val volume = progress
        // Only the notification volume is driven by this slider
        if (settingType != SettingType.SOUND_NOTIFICATION_VOLUME) {
            throw IllegalStateException("$settingType not handled!!!")
        }
        viewModel.audioManagerProxy.setVolume(volume)
        viewModel.soundNotificationEvents.send(null)
    }

    fun updateVolumeIcon(progress: Int) {
        // Maps progress to a percentage of the model's range. Example: min 0, max 15, progress 5
        // gives 33.3, which rounds to 33 and picks the low icon; progress 0 picks the off icon.
        val percentProgressFloat =
            (progress - item.minValue) * 100f / (item.maxValue - item.minValue)
        // If min equals max the float division is by zero: NaN converts to 0 (off), and infinity
        // converts to Int.MAX_VALUE (high).
        val percentProgress = round(percentProgressFloat).toInt()
        volumeIconImageView.setImageResource(
            when {
                percentProgress == 0 -> R.drawable.settings_ic_setting_sound_volume_off
                percentProgress < 35 -> R.drawable.settings_ic_setting_sound_volume_low
                percentProgress < 75 -> R.drawable.settings_ic_setting_sound_volume_medium
                else -> R.drawable.settings_ic_setting_sound_volume_high
            }
        )
    }

    override fun bindItem(entity: SettingsSliderModel) {
        super.bindItem(entity)
        // Both start from the model's value, so a fresh bind discards the progress left from the
        // previous item.
        lastProgress = entity.value
        progress = entity.value

        itemView.findViewById<TextView>(R.id.titleTextView)
            .setText(item.settingsType.titleStringRes)

        volumeIconImageView = itemView.findViewById(R.id.settingsIcon)
        updateVolumeIcon(progress)

        volumeIconImageView.setOnClickListener(ClickDispatcher2(this))
        sliderView = itemView.findViewById(R.id.sliderView)

        sliderView.apply {
            setMinProgress(item.minValue)
            setMaxProgress(item.maxValue)
            setProgress(progress, false)
            onDragStart = {
                AppLogger.instance.log("Start tracking")
            }

            onProgressChanged = { fromVolume, toVolume ->
                AppLogger.instance.log(
                    "Progress changed: from $fromVolume to $toVolume"
                )
                progress = toVolume
                item.value = toVolume
                updateVolumeIcon(progress)
            }

            onDragEnd = {
                AppLogger.instance.log("Stop tracking")
                commitVolume()
            }
        }
    }
}
