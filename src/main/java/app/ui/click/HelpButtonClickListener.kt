package app.ui.click

import android.view.View
import androidx.fragment.app.Fragment
import dashboard2.DashboardView
import t11.a_2

/**
 * The help button of a recent order's details: the parent sheet opens its help menu
 * (OrderHistoryHostFragment.openSettings shows dialogsMenuHelpRouter's screen in the sheet).
 * A parent that is not a DashboardView only logs.
 */
class HelpButtonClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        (fragment.parentFragment as? DashboardView)?.openSettings()
            ?: a_2.a.o("The parent fragment does not handle the help button")
    }
}
