/*
 * Works out which screen the user is on by walking the top activity's fragment tree. With no top
 * activity it reports APP_MINIMIZED, and any activity other than WilhelmActivity gives OTHER.
 * Inside it, visible content of a DialogsFragment takes precedence. Otherwise the last
 * ActiveOrderContainerFragment is searched for order or payment screens, falling back to
 * MAIN_SCREEN. collectVisibleFragments gathers fragments that are both visible and resumed.
 */
package app.lifecycle2

import androidx.fragment.app.Fragment
import app.base.BaseLayoutFragment
import app.dialogs2.DialogsFragment
import documents.DocumentType
import app.fuel.FuelLogFragment
import app.order.active.ActiveOrderContainerFragment
import app.order.active.ActiveOrderRedesignFragment
import app.order.active.DeliveryOrderFragment
import app.dormetix.ui.DormeTixFragment
import app.state.UiStateStore
import app.webview2.WebDialogFragment as WebViewComponent
import app.webview2.WebViewFragment
import javax.inject.Inject
import orderfinish.OrderFinishFragment2
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity
import screen.ScreenName
import screen.TokenProvider

internal class ScreenDetector @Inject constructor(private val uiStateRepository: UiStateStore) :
    TokenProvider {

    override fun getToken(): ScreenName {
        val activity = uiStateRepository.getState().topActivity() ?: return ScreenName.APP_MINIMIZED
        if (activity !is WilhelmActivity) {
            return ScreenName.OTHER
        }
        val homeFragmentsHolder = activity.supportFragmentManager
        val wilhelmFragments = homeFragmentsHolder.fragments
        // Only the first DialogsFragment in the activity's manager is searched; its visible
        // descendants decide the screen before any order screen is considered.
        val wilhelmDialog = wilhelmFragments.firstOrNull { it is DialogsFragment }
        val dialogFragments = wilhelmDialog?.childFragmentManager?.fragments?.collectVisibleFragments()
        // lastOrNull over the breadth-first result prefers a match at the deepest level and, among
        // matches at one level, the later one in the manager's list.
        val dialogNestedFragment = dialogFragments?.lastOrNull {
            it is BaseLayoutFragment || it is DormeTixFragment || it is FuelLogFragment || it is WebViewComponent
        }
        if (dialogNestedFragment != null) {
            return when (dialogNestedFragment) {
                is BaseLayoutFragment -> ScreenName.DASHBOARD
                is DormeTixFragment -> ScreenName.PERSONAL_GOAL
                is FuelLogFragment -> ScreenName.FUEL
                is WebViewComponent -> if (dialogNestedFragment.arguments?.get(WebViewFragment.WEB_FRAGMENT_TYPE_ARGUMENT) == DocumentType.EDIT_HOME_ADDRESS) {
                    ScreenName.TO_HOME_ADDRESS
                } else {
                    ScreenName.OTHER
                }
                else -> ScreenName.OTHER
            }
        }
        // Without an order container, the activity shows the main screen.
        val wilhelmHolder = wilhelmFragments.lastOrNull {
            it is ActiveOrderContainerFragment
        } ?: return ScreenName.MAIN_SCREEN
        val activeOrderFragments = wilhelmHolder.childFragmentManager.fragments.collectVisibleFragments()
        // A container with no visible and resumed children is treated as the main screen, not as
        // OTHER.
        if (activeOrderFragments.isEmpty()) {
            return ScreenName.MAIN_SCREEN
        }
        val activeOrderChildFragment = activeOrderFragments.lastOrNull {
            it is ActiveOrderRedesignFragment || it is DeliveryOrderFragment || it is OrderFinishFragment2
        }
        // Visible children that include none of the three order types give OTHER.
        return when (activeOrderChildFragment) {
            is ActiveOrderRedesignFragment,
            is DeliveryOrderFragment -> ScreenName.ORDER
            is OrderFinishFragment2 -> ScreenName.PAYMENT
            else -> ScreenName.OTHER
        }
    }

    /**
     * Returns list of fragments, that are visible to user
     */
    fun List<Fragment>.collectVisibleFragments(): List<Fragment> {
        // Children are queued only when their parent is visible and resumed, so a hidden parent
        // hides its whole subtree. The result is in breadth-first order, which the lastOrNull
        // calls in getToken rely on.
        val visibleFragments = mutableListOf<Fragment>()
        val fragmentsQueue = mutableListOf<Fragment>()
        fragmentsQueue.addAll(this)
        while (fragmentsQueue.isNotEmpty()) {
            val fragment = fragmentsQueue.removeFirst()
            if (fragment.isVisible && fragment.isResumed) {
                visibleFragments.add(fragment)
                fragmentsQueue.addAll(fragment.childFragmentManager.fragments)
            }
        }
        return visibleFragments
    }
}
