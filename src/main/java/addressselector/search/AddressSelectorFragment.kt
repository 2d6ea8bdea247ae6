/*
 * Bottom sheet that hosts AddressSearchView and connects it to MapViewModel. Search states from
 * cameraState flow into the view, and each AddressSearchEvent the view emits is translated into a
 * SearchAddressEvent for the view model. Choosing an address also hides the keyboard, closes the
 * sheet after a delay, sends an analytics event and reports the selection to featureMediator under
 * the key from the SearchArgs argument. Dependencies come from the application's component
 * registry in onAttach. featureStarted is kept in the saved state, so the opening analytics event
 * goes out only once, even across recreation.
 */
package addressselector.search

import addressselector.search.AddressSearchView.AddressSearchEvent
import analytics.event.AnimationEvent
import analytics.event.RobotSetEvent
import analytics4.Tracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.address.Address as Address2
import app.address.AddressAction
import app.address.SearchArgs
import app.address.search.SearchAddressEvent
import app.bottomsheet.BottomSheetFragment
import app.di26.HasComponentDependencies
import app.dependencies3.ComponentFactory
import app.dependencies3.FeatureDependencies
import app.dependencies3.FeatureView
import app.listeners.CombinedListener
import app.sheet2.postDelayedUntilDetached
import app.ui.hideKeyboardWhenFocused
import app.ui.requestFocusWithoutKeyboard
import javax.inject.Inject
import livedata.observeData as subscribe
import map.MapViewModel
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException

class AddressSelectorFragment : BottomSheetFragment(R.layout.address_selector_card_fragment) {

    private companion object {
        private const val FEATURE_STARTED_ARG = "FEATURE_STARTED_ARG"
        private const val ADDRESS_TEXT_SEARCH_ARGS = "AddressTextSearchBottomSheetFragment.ADDRESS_TEXT_SEARCH_ARGS"
    }

    @Inject lateinit var featureMediator: CombinedListener

    @Inject lateinit var analytics: Tracker

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first use in onStart, initViews or onViewCreated, all of which run after
     * onAttach; viewModelFactory must be set by then or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MapViewModel::class.java]
    }

    private var screenHeader: ScreenHeaderView? = null

    private var searchView: AddressSearchView? = null

    /**
     * Read from the arguments on every access. A missing entry, or one of another type, throws
     * FragmentArgumentMissingException, so the fragment must be created with SearchArgs under this
     * key.
     */
    private val searchArgs: SearchArgs
        get() = requireArguments().get(ADDRESS_TEXT_SEARCH_ARGS) as? SearchArgs
            ?: throw FragmentArgumentMissingException(ADDRESS_TEXT_SEARCH_ARGS)

    /**
     * False on first creation; becomes true once the start analytics event has been sent.
     */
    private var featureStarted: Boolean = false

    override fun initViews(view: View) {
        screenHeader = view.findViewById(R.id.screenHeaderView)
        // The search content is made visible right away, so states delivered later through
        // updateState render at once.
        searchView = AddressSearchView(view).apply {
            setContentVisibility(View.VISIBLE)
        }

        screenHeader?.run {
            setArrowBackVisibility(View.GONE)
            setSearchViewVisibility(View.VISIBLE)
            titleView.visibility = View.GONE
            // Each view event maps one-to-one to a view-model action. The when is exhaustive over
            // the sealed class, so a new AddressSearchEvent subtype must be added here.
            searchView?.events?.subscribe(viewLifecycleOwner) { event ->
                viewModel.handleAction(
                    when (event) {
                        is AddressSearchEvent.TextChanged -> SearchAddressEvent.AddressQueryUpdated(event.text)
                        is AddressSearchEvent.SuggestClicked -> SearchAddressEvent.SuggestClicked(event.suggest, event.analytic)
                        is AddressSearchEvent.AddressClicked -> SearchAddressEvent.AddressClicked(event.address, event.analytic)
                    }
                )
                // Only an address click ends the flow; suggest clicks and text changes go solely
                // to the view model.
                if (event is AddressSearchEvent.AddressClicked) {
                    activity.hideKeyboardWhenFocused()
                    // The label picks the fragment's root view rather than a member of the
                    // ScreenHeaderView receiver. The close is posted with a delay of 200 after the
                    // keyboard is hidden.
                    this@AddressSelectorFragment.view?.postDelayedUntilDetached(200) { closeBottomSheet() }
                    analytics.dispatchEvent(AnimationEvent(searchArgs.componentName))
                    // The chosen address is copied field by field into app.address.Address and
                    // reported under searchArgs.componentKey.
                    featureMediator.onResult(
                        AddressAction.ComponentSelected(
                            searchArgs.componentKey,
                            Address2(
                                location = event.address.location,
                                address = event.address.formattedAddress,
                                landmark = event.address.landmark,
                                city = event.address.city
                            ),
                        )
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        val applicationContext = context.applicationContext
        // The FeatureView component is fetched or created in the application's registry and given
        // this fragment before super.onAttach runs. The application must implement
        // HasComponentDependencies with FeatureDependencies, or these casts throw
        // ClassCastException.
        val dependencies =
            (applicationContext.applicationContext as HasComponentDependencies<*>).dependencies as FeatureDependencies
        (applicationContext.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .getOrCreate(FeatureView::class.java, ComponentFactory(dependencies))
            .setDetails(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the flag after recreation; a fresh start has no saved state and defaults to
        // false.
        featureStarted = savedInstanceState?.getBoolean(FEATURE_STARTED_ARG) ?: false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // View references are dropped with the view. Callbacks that arrive later hit the null-safe
        // calls and do nothing.
        screenHeader = null
        searchView = null
    }

    override fun onResume() {
        super.onResume()
        screenHeader?.let(::requestFocusWithoutKeyboard)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(FEATURE_STARTED_ARG, featureStarted)
    }

    override fun onStart() {
        super.onStart()
        // Started is sent on every onStart. The RobotSetEvent below is sent only the first time,
        // guarded by featureStarted.
        viewModel.handleAction(SearchAddressEvent.Started())
        if (!featureStarted) {
            analytics.dispatchEvent(RobotSetEvent(searchArgs.componentName, searchArgs.openMethod))
            featureStarted = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the searchAddressState part of each camera state reaches the view, which then skips
        // states equal to its cached one.
        viewModel.cameraState.subscribe(viewLifecycleOwner) { state ->
            searchView?.updateState(state.searchAddressState)
        }
    }
}
