/*
 * Bottom sheet where a navigator is picked, optionally for an Order read from the fragment
 * arguments in onCreate. It builds a NavigatorAdapter over SettingsNavigatorViewModel and that
 * order, ties the remember-choice checkbox to the view model's sendSettingsState, and closes
 * itself on either a selection event or a dismiss event. If the sheet is hidden before any
 * selection, it saves NoNavigator to the view model's store.
 */
package app.settings6

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import livedata.observeData
import app.order4.Order
import navigator.NavigatorApp as NavigatorType
import navigator.NoNavigator
import ru.zennomex.driver.R

class NavigatorDialogFragment : NavigatorBaseFragment(R.layout.fragment_navigator) {

    var rememberChoiceCheckBox: CheckBox? = null
    /**
     * Lazy, so the view model is first built after onAttach has assigned viewModelFactory.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SettingsNavigatorViewModel::class.java]
    }
    private var navigatorArgs: Order? = null

    override fun initViews(view: View) {
        view.findViewById<RecyclerView>(R.id.recyclerViewNavigator).apply {
            adapter = NavigatorAdapter(viewModel, navigatorArgs)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key is Order's simple class name. A missing or non-Order value gives null, but
        // requireArguments throws when the fragment has no arguments bundle at all.
        navigatorArgs = requireArguments()[Order::class.java.simpleName] as? Order
    }

    override fun onDestroyView() {
        // Dropped with the view, so the fragment keeps no reference to a destroyed checkbox.
        rememberChoiceCheckBox = null
        super.onDestroyView()
    }

    override fun onDialogHidden() {
        // selectionMade turns true only inside onNavigatorSelected, so hiding the sheet without a
        // pick reports NoNavigator.
        if (!viewModel.selectionMade) {
            viewModel.selectNavigatorEventsInteractor.save(NoNavigator)
        }
        super.onDialogHidden()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rememberChoiceCheckBox = view.findViewById<CheckBox>(R.id.rememberChoice).apply {
            setOnCheckedChangeListener(SwitchCheckListener(this@NavigatorDialogFragment))
        }
        viewModel.apply {
            // The checkbox follows the LiveData value, which starts false.
            sendSettingsState.observe(viewLifecycleOwner) { rememberChoiceCheckBox?.isChecked = it }
            navigatorSelectedEvents.observeData(viewLifecycleOwner, ::navigatorSelected)
            dismissEvents.observe(viewLifecycleOwner) { closeBottomSheet() }
        }
    }

    /**
     * The chosen type is not used here; any selection just closes the sheet.
     */
    private fun navigatorSelected(type: NavigatorType) = closeBottomSheet()
}
