/*
 * Logout row built on the fixed settings_item_simple layout; everything is set up at construction,
 * so there is no bindItem override.
 */
package app.settings.ui

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.settings.model.SettingsFooterModel
import app.settings4.SettingsViewModel
import app.ui.binding3.AbstractBinding
import map.widget.ClickDispatcher2
import ru.zennomex.driver.R

class LogoutSettingHolder(group: ViewGroup, viewModel: SettingsViewModel) :
    TouchHostRegistrar<SettingsFooterModel, AbstractBinding>(group, R.layout.settings_item_simple) {

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        itemView.apply {
            findViewById<ImageView>(R.id.settingsIcon)
                .setImageResource(R.drawable.settings_ic_logout)
            findViewById<TextView>(R.id.titleTextView).setText(R.string.settings_menu_item_logout)
            // The listener sits on the whole row and captures the constructor's viewModel, which
            // is not kept as a property.
            setOnClickListener(ClickDispatcher2(viewModel))
        }
    }
}
