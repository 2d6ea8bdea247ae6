package partners.ui

import androidx.fragment.app.Fragment
import app.listeners.CombinedListener
import partners2.PartnersViewModel

/**
 * The step that confirms the chosen partner and car (its button: ClickDispatcher2 1 sends the
 * choice, SwitchObserver 4 follows the view model's events and shows the add-partners error).
 * Nothing opens it yet, and nothing sets its fields.
 */
class ConfirmSelectedPartnerFragment : Fragment() {

    lateinit var viewModel: PartnersViewModel

    lateinit var featureMediator: CombinedListener

    companion object {
        /** Read only as an unused local by SwitchObserver 4. */
        const val DEFAULT_MARGIN = 0
    }
}
