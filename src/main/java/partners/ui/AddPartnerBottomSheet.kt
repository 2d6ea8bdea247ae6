package partners.ui

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BottomSheetFragment
import app.insets.ScreenObserver
import app.navigation.callbacks.IntentLauncher
import app.session.wiring.ActionRunnable
import partners2.ListState
import partners2.PartnersViewModel
import partners2.TitleState
import ru.zennomex.driver.App
import ru.zennomex.driver.R

/**
 * The choose-partner sheet that FenvaTixNavigator adds under "CHOOSE_PARTNER_BOTTOM_SHEET": the partners the server
 * lists (a choice goes to the view model, ActionRunnable 22); once the choice is made (the verify title), the confirm
 * step (ConfirmSelectedPartnerFragment) sends it. ScreenObserver kind 10 starts the start activity on each click event.
 */
class AddPartnerBottomSheet : BottomSheetFragment(R.layout.fragment_add_partner) {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var toStartActivityRouter: IntentLauncher

    /** Lazy because viewModelFactory is injected in onAttach; the confirm step reads the same one. */
    val viewModel: PartnersViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PartnersViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        (context.applicationContext as App).appComponent.inject(this)
        super.onAttach(context)
    }

    override fun initViews(view: View) {
        val list = view.findViewById<RecyclerView>(R.id.partnersList)
        val adapter = PartnersListAdapter { option -> ActionRunnable(option, viewModel).run() }
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        viewModel.listState.observe(viewLifecycleOwner) { state ->
            list.isVisible = state is ListState.ShowListItems
            if (state is ListState.ShowListItems) adapter.submitList(state.list)
        }
        viewModel.titleLive.observe(viewLifecycleOwner) { title ->
            if (title == TitleState.VerifyDataTitle && childFragmentManager.findFragmentById(R.id.partnerConfirmContainer) == null) {
                childFragmentManager.commit { add(R.id.partnerConfirmContainer, ConfirmSelectedPartnerFragment()) }
            }
        }
        viewModel.clickEvent.observe(viewLifecycleOwner, ScreenObserver(this))
    }
}
