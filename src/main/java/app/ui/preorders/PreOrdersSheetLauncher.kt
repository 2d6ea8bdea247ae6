/*
 * Serves the auth router's three screen callbacks by opening the pre-orders sheet on a different
 * start screen for each: hot, assigned or free orders. showPreOrdersSheet uses the dispatch flag
 * to choose between a stories fragment and a PreOrdersFragment. It then hands the chosen fragment
 * to DialogHelper.
 */
package app.ui.preorders

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.ui.DialogHelper
import app.features4.FeatureFlags
import app.orders.screen.OrdersFragment
import app.orders.screen.OrdersFragment.Companion.StartScreen
import app.stories.StoriesFragment
import auth.routing.AuthRouter
import d.h_2
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class PreOrdersSheetLauncher(
    private val featureToggles: FeatureFlags
) : AuthRouter {

    override fun showPhoneScreen(activity: Activity, fragmentManager: FragmentManager, containerId: Int) {
        // Shows nothing while quavaTec is off.
        if (featureToggles.quavaTecEnabled.value) showPreOrdersSheet(activity, fragmentManager, containerId, StartScreen.HOT_ORDERS)
    }

    override fun showSmsScreen(activity: Activity, fragmentManager: FragmentManager, containerId: Int) {
        showPreOrdersSheet(activity, fragmentManager, containerId, StartScreen.ASSIGN_ORDERS)
    }

    override fun showCodeScreen(activity: Activity, fragmentManager: FragmentManager, containerId: Int) {
        showPreOrdersSheet(activity, fragmentManager, containerId, StartScreen.FREE_ORDERS)
    }

    fun showPreOrdersSheet(
        activity: Activity,
        fragmentManager: FragmentManager,
        containerId: Int,
        startScreen: StartScreen
    ) {
        // When dispatch is enabled, startScreen is ignored. The stories fragment gets a fixed key
        // and is told not to close on finish.
        val dialog = if (featureToggles.preordersDispatchEnabled.value) {
            StoriesFragment.newInstance("preorders_dispatch", isNeedToCloseOnFinish = false)
        } else {
            PreOrdersFragment().apply {
                // Peek height and touch mode are passed as enum names. The start screen is passed
                // as the value PreOrdersFragment reads back with getSerializable.
                arguments = h_2.w(
                    "initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name,
                    PreOrdersFragment.START_ARGUMENT to startScreen,
                    "user_touch_mode" to BottomSheetFragment.UserTouchMode.ONLY_SCREEN_HEADER.name
                )
            }
        }
        // Both kinds of dialog are added under OrdersFragment.TAG.
        DialogHelper.getOrAddDialog(dialog, activity, fragmentManager, containerId, OrdersFragment.TAG)
    }
}
