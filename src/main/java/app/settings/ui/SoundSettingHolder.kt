/*
 * Navigator-sound row on the fixed drop-down layout. Construction sets the bell icon, the title
 * and a row click listener; each bind only rewrites the subtitle, mapped from the model's
 * navigatorSettings by toSubtitleRes.
 */
package app.settings.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.settings.model.SettingsNavigatorSoundModel
import app.settings4.SettingsViewModel
import app.settings7.toSubtitleRes
import ru.zennomex.driver.R

class SoundSettingHolder(group: ViewGroup, viewModel: SettingsViewModel) :
    TouchHostRegistrar<SettingsNavigatorSoundModel, ViewDataBinding>(
        group,
        R.layout.settings_item_with_drop_down
    ) {

    override fun bindItem(entity: SettingsNavigatorSoundModel) {
        super.bindItem(entity)
        itemView.findViewById<TextView>(R.id.subtitleTextView)
            .setText(
                entity.navigatorSettings.toSubtitleRes()
            )
    }

    /**
     * Runs at construction even though it follows bindItem in the file, so the static parts are in
     * place before the first bind.
     */
    init {
        itemView.apply {
            findViewById<ImageView>(R.id.settingsIcon).setImageResource(R.drawable.settings_ic_bell)
            findViewById<TextView>(R.id.titleTextView)
                .setText(R.string.settings_navigator_sound_title)
            setOnClickListener(
                SettingsItemClickListener(
                    viewModel,
                    0
                )
            )
        }
    }
}
