/*
 * Speed-excess notification row on the same drop-down layout as the sound row. The icon, title and
 * click listener are set once in init; each bind formats the subtitle from the model's
 * excessNumber.
 */
package app.settings.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.settings.model.SettingsSpeedExcessModel
import app.settings4.SettingsViewModel
import ru.zennomex.driver.R

class SpeedExcessSettingHolder(group: ViewGroup, viewModel: SettingsViewModel) :
    TouchHostRegistrar<SettingsSpeedExcessModel, ViewDataBinding>(group, R.layout.settings_item_with_drop_down) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bindItem(entity: SettingsSpeedExcessModel) {
        super.bindItem(entity)
        itemView.apply {
            // excessNumber is the format argument of the resource string, so the subtitle follows
            // the model on every rebind.
            findViewById<TextView>(R.id.subtitleTextView).text =
                context.getString(
                    R.string.settings_speed_excess_notification_tuner_value,
                    entity.excessNumber
                )
        }
    }

    init {
        itemView.apply {
            findViewById<ImageView>(R.id.settingsIcon)
                .setImageResource(R.drawable.settings_ic_setting_camera)
            findViewById<TextView>(R.id.titleTextView)
                .setText(R.string.settings_navigator_notify_about_speed_excess)
            // The same listener type as the sound row, differing only in the second argument
            // passed here.
            setOnClickListener(
                SettingsItemClickListener(
                    viewModel,
                    1
                )
            )
        }
    }
}
