/*
 * A bottom-sheet fragment that places a DashboardMenuFragment in its dashboardFrameLayout
 * container and sends open and close screen events. onAttach takes the Tracker from the app
 * component before calling super.onAttach, so the tracker is set before initViews or
 * onDialogHidden use it. As a BottomSheetHost, it hands child requests for further sheets to the
 * base class's openChildBottomSheetFragment.
 */
package app.dashboard.menu

import android.content.Context
import android.view.View
import analytics4.Tracker
import app.analytics.events.EarningsCloseVisualEvent
import app.analytics.events.EarningsOpenVisualEvent
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.ui.DialogHelper
import app.di11.DriverAppComponent
import java.util.Objects
import ru.zennomex.driver.App
import ru.zennomex.driver.R

internal class DashboardBottomSheetFragment : BottomSheetFragment(R.layout.dashboard_bottom_sheet), BottomSheetHost {

    companion object {
        /**
         * Tag for the menu child added in initViews; it comes from DashboardMenuFragment's class
         * name, not from this class.
         */
        internal val SCREEN_TAG: String = DashboardMenuFragment::class.java.simpleName
    }

    internal lateinit var analytics: Tracker

    override fun initViews(view: View) {
        analytics.dispatchScreen(EarningsOpenVisualEvent)

        DialogHelper.getOrAddDialog(
            dialog = DashboardMenuFragment(),
            activity = activity,
            fragmentManager = childFragmentManager,
            containerViewId = R.id.dashboardFrameLayout,
            fragmentTag = SCREEN_TAG
        )
    }

    override fun openChildBottomSheet(bottomSheet: BottomSheetFragment, tag: String) {
        openChildBottomSheetFragment(bottomSheet, tag)
    }

    override fun onDialogHidden() {
        analytics.dispatchScreen(EarningsCloseVisualEvent)
        // The close event goes out before the base class runs its own hide handling.
        super.onDialogHidden()
    }

    /**
     * requireNonNull throws NullPointerException with this message if the component returns a null
     * tracker; the casts throw ClassCastException if the application or its component has another
     * type.
     */
    override fun onAttach(context: Context) {
        ((context.applicationContext as App).appComponent as DriverAppComponent)
            .parentComponent
            .analytics
            .let { analytics = Objects.requireNonNull(it, "Cannot return null from a non-@Nullable component method") }

        super.onAttach(context)
    }
}
