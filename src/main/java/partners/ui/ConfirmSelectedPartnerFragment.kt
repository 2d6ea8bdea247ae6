package partners.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.listeners.CombinedListener
import app.ui.fill.ButtonView
import diagnostics2.SwitchObserver
import map.widget.ClickDispatcher2
import partners2.PartnersViewModel
import ru.zennomex.driver.App
import ru.zennomex.driver.R

/**
 * The step that confirms the chosen partner and car, inside AddPartnerBottomSheet and over its view model: its button
 * (ClickDispatcher2 1) sends the choice, SwitchObserver 4 follows the view model's events and shows the add-partners
 * error.
 */
class ConfirmSelectedPartnerFragment : Fragment(R.layout.fragment_confirm_selected_partner) {

    lateinit var viewModel: PartnersViewModel

    lateinit var featureMediator: CombinedListener

    override fun onAttach(context: Context) {
        (context.applicationContext as App).appComponent.inject(this)
        super.onAttach(context)
        viewModel = (requireParentFragment() as AddPartnerBottomSheet).viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val button = view.findViewById<ButtonView>(R.id.confirmPartnerButton)
        button.text = getString(R.string.partners_confirm_selected_data_button_title)
        button.setOnClickListener(ClickDispatcher2(this))
        viewModel.eventLive.observe(viewLifecycleOwner, SwitchObserver(button, this))
    }

    companion object {
        /** Read only as an unused local by SwitchObserver 4. */
        const val DEFAULT_MARGIN = 0
    }
}
