package partners.ui

import android.view.View
import app.bottomsheet.BottomSheetFragment
import app.navigation.callbacks.IntentLauncher
import ru.zennomex.driver.R

/**
 * The choose-partner sheet that FenvaTixNavigator adds under "CHOOSE_PARTNER_BOTTOM_SHEET". It holds
 * only what its users read: ScreenObserver kind 10 starts the start activity through
 * toStartActivityRouter on each event it observes. Nothing injects the router or observes for it
 * yet, and it shows no content of its own.
 */
class AddPartnerBottomSheet : BottomSheetFragment(R.layout.fragment_add_partner) {

    lateinit var toStartActivityRouter: IntentLauncher

    override fun initViews(view: View) = Unit
}
