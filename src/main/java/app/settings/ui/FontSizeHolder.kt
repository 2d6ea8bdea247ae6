/*
 * Fixed font-size row: icon, title and subtitle are set once from resources at construction,
 * because none of that text comes from the bound model. Each bind then attaches a click listener
 * to the inner simpleSettingItemLayout view.
 */
package app.settings.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.settings.model.SettingsSwitchModel
import app.settings4.SettingsViewModel
import map.widget.ClickDispatcher2
import ru.zennomex.driver.R

class FontSizeHolder(group: ViewGroup, i: Int, @JvmField val viewModel: SettingsViewModel) :
    TouchHostRegistrar<SettingsSwitchModel, ViewDataBinding>(
        group,
        i
    ) {

    init {
        itemView.findViewById<ImageView>(R.id.settingsIcon)
            .setImageResource(R.drawable.settings_ic_setting_font_size_selected)

        itemView.findViewById<TextView>(R.id.titleTextView).setText(R.string.settings_title_font)
        itemView.findViewById<TextView>(R.id.subtitleTextView)
            .setText(R.string.settings_system_settings)
    }

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bindItem(entity: SettingsSwitchModel) {
        super.bindItem(entity)
        // Every bind attaches a new ClickDispatcher2 wrapping this holder, replacing the listener
        // from any earlier bind.
        itemView.findViewById<View>(R.id.simpleSettingItemLayout)
            .setOnClickListener(ClickDispatcher2(this))
    }
}
