/*
 * Hosts the settings list in a bottom sheet: when its views are set up it places a
 * SettingsFragment into the sheet's frame layout under that fragment's tag, and the header's back
 * action closes the sheet.
 */
package settings.ui

import android.view.View
import app.bottomsheet.BottomSheetFragment
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import app.bottomsheet.ui.DialogHelper

class SettingsBottomSheet : BottomSheetFragment(R.layout.settings_bottom_sheet) {

    override fun initViews(view: View) {
        DialogHelper.getOrAddDialog(
            SettingsFragment(),
            activity,
            childFragmentManager,
            R.id.settingsFrameLayout,
            SettingsFragment.TAG
        )
        // The safe call leaves the header unconfigured if the layout has no settingsHeader view.
        view.findViewById<ScreenHeaderView>(R.id.settingsHeader)?.apply {
            onBackClickListener = { closeBottomSheet() }
            setHandleVisible(true)
            setHandleColor(R.color.wilhelm_buttons_secondary_day)
        }
    }
}
