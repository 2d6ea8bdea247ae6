/*
 * Shows a bottom sheet for picking a destination, which switches between a search mode and a
 * destination mode. Search mode starts when the header input gains focus. Destination mode shows
 * the selector content over the map. onAttach registers the fragment with its feature component,
 * initViews builds the views and the sheet controller, and onViewCreated wires up input focus,
 * sheet-state changes and camera state. Focus and sheet-state changes both go through
 * applyExpandedState, which swaps the visible content and the touch mode, while sendSheetOffset
 * reports each sheet height to featureMediator. The view references are nulled in onDestroyView,
 * so later callbacks skip the view work through safe calls.
 */
package address.selector

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import addressselector.search.AddressSearchView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.address.Address as Address2
import app.address.AddressAction
import app.address.LaunchArgs
import app.address.search.SearchAddressEvent
import app.bottomsheet.BottomSheetFragment.UserTouchMode
import app.dependencies3.ComponentFactory
import app.dependencies3.FeatureDependencies
import app.dependencies3.FeatureView
import livedata.observeData
import app.features4.FeatureFlags
import app.listeners.CombinedListener
import app.sheet.BaseSheetFragment
import app.sheet.SheetController
import app.sheet.SheetState
import app.sheet2.SheetDimens
import analytics.event.AnalyticsScreenOpenEvent
import analytics4.Tracker
import javax.inject.Inject
import map.MapViewModel
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException

class AddressSelectorFragment :
    BaseSheetFragment(R.layout.address_selector_card_fragment) {

    /**
     * Receives each AddressBottomSheetHeightChanged result built in sendSheetOffset.
     */
    @Inject
    lateinit var featureMediator: CombinedListener

    @Inject
    lateinit var features: FeatureFlags

    @Inject
    lateinit var analytics: Tracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var headerView: ScreenHeaderView? = null

    private var searchController: AddressSearchView? = null

    private var contentHolder: AddressSelectorView? = null
    /**
     * Read anew on each access, so it throws FragmentArgumentMissingException from onStart when
     * the argument is absent or is not a LaunchArgs.
     */
    val addressSelectorArgs: LaunchArgs
        get() = with(requireArguments()) {
            get("AddressBottomSheetFragment.ADDRESS_SELECTOR_ARGS") as? LaunchArgs
                ?: throw FragmentArgumentMissingException("AddressBottomSheetFragment.ADDRESS_SELECTOR_ARGS")
        }

    /**
     * Created on first access, so viewModelFactory must already be set by then, or reading the
     * lateinit property throws.
     */
    val viewModel: MapViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MapViewModel::class.java]
    }

    override fun initViews(rootView: View) {
        sheetController = SheetController(behavior)

        val container = rootView.findViewById<ViewGroup>(R.id.contentLayout)
        headerView = rootView.findViewById(R.id.screenHeaderView)
        // The search results start hidden and the selector content starts visible, which matches
        // the destination mode that applyExpandedState(NO_INPUT_EXPANDED) sets.
        searchController = AddressSearchView(rootView).apply {
            setContentVisibility(View.GONE)
        }
        val selectorView = AddressSelectorView(rootView, sheetController).apply {
            contentLayout.visibility = View.VISIBLE
            // A state already held by the view is drawn at once instead of waiting for the next
            // camera update.
            currentState?.let(this::render)
        }
        contentHolder = selectorView
        selectorView.eventSource?.observeData(viewLifecycleOwner, SaveAddressHandler(this))

        headerView?.run {
            setArrowBackVisibility(View.GONE)
            // With the flag on, the header shows a search field instead of a title, and only then
            // are search-view events observed.
            if (features.searchAddressEnabled.value) {
                setSearchViewVisibility(View.VISIBLE)
                titleLayout.visibility = View.GONE
                searchController?.events?.observeData(viewLifecycleOwner, ViewEventHandler(this@AddressSelectorFragment))
            } else {
                val titleText = requireContext().resources.getString(R.string.address_selector_choose_destination)
                setTitleText(titleText)
            }
        }
    }

    /**
     * The application context must implement HasComponentDependencies with FeatureDependencies as
     * its dependencies; otherwise the casts throw ClassCastException before super.onAttach runs.
     */
    override fun onAttach(context: Context) {
        val applicationContext = context.applicationContext
        val dependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .dependencies as FeatureDependencies
        (applicationContext.applicationContext as HasComponentDependencies<*>)
            .componentHolder
            .getComponent(FeatureView::class.java, ComponentFactory(dependencies))
            .setListener(this)
        super.onAttach(context)
    }

    /**
     * requireParentFragment throws IllegalStateException when there is no parent. A parent that
     * does not implement AddressSelectorListener is skipped, and the base result is returned
     * either way.
     */
    override fun onBackPressed(): Boolean {
        (requireParentFragment() as? AddressSelectorListener)?.onBackRequested()
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        headerView = null
        contentHolder = null
        searchController = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen sends the analytics event and the
        // Started action again.
        analytics.dispatchScreen(AnalyticsScreenOpenEvent(addressSelectorArgs.source, addressSelectorArgs.openMethod))
        viewModel.handleAction(SearchAddressEvent.Started())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focusing the input switches to search mode, expands the sheet and reports the height
        // with a zero offset.
        headerView?.inputView?.focusListener = { isFocused ->
            if (isFocused) {
                applyExpandedState(ADDRESS_INPUT_EXPANDED)
                sheetController.setState(SheetState.EXPANDED)
                sendSheetOffset(0)
            }
        }

        val listener = object : SheetController.Listener {
            override fun onStateChanged(prevState: SheetState, newState: SheetState) {
                // A collapse from any state except INITIAL is turned back into an expanded sheet
                // in destination mode, so the sheet does not stay collapsed once shown. If the
                // COLLAPSED set in the INITIAL branch is reported back as INITIAL→COLLAPSED, this
                // check ignores it.
                if (prevState != SheetState.INITIAL && newState == SheetState.COLLAPSED) {
                    applyExpandedState(NO_INPUT_EXPANDED)
                    sheetController.setState(SheetState.EXPANDED)
                }
                if (newState == SheetState.INITIAL) {
                    sendSheetOffset(0)
                    sheetController.setState(SheetState.COLLAPSED)
                }
            }

            // offsets are reported only while the search is hidden and the sheet moves between collapsed and expanded
            override fun onOffsetChanged(offsetPx: Int, from: SheetState, to: SheetState) {
                if (searchController?.searchLayout?.visibility == View.VISIBLE) return
                // For example, EXPANDED→COLLAPSED passes this check, while INITIAL→COLLAPSED and
                // any move involving INITIAL do not.
                val isCollapseToExpandedTransition = (from == SheetState.COLLAPSED && to == SheetState.EXPANDED)
                        || (to == SheetState.COLLAPSED && from == SheetState.EXPANDED)
                if (!isCollapseToExpandedTransition) return
                sendSheetOffset(offsetPx)
            }
        }
        sheetController.listeners.add(listener)

        // The view re-renders only when geoDecodingState changes and its content is visible. A
        // hidden view keeps the new state, and applyExpandedState draws it when the view is shown
        // again. The search state is forwarded on every update.
        viewModel.cameraState.observeData(viewLifecycleOwner) { cameraState ->
            contentHolder?.also {
                if (it.currentState != cameraState.geoDecodingState) {
                    it.currentState = cameraState.geoDecodingState
                    if (it.contentLayout.isVisible) {
                        it.currentState?.let(it::render)
                    }
                }
            }
            searchController?.updateState(cameraState.searchAddressState)
        }
    }

    /**
     * ADDRESS_INPUT_EXPANDED shows the search, hides the selector content and enables touch.
     * NO_INPUT_EXPANDED does the reverse. Any other value hides both and disables touch.
     */
    private fun applyExpandedState(expandedInput: Int) {
        // search
        searchController?.setContentVisibility(if (expandedInput == ADDRESS_INPUT_EXPANDED) View.VISIBLE else View.GONE)
        // destination & map
        contentHolder?.also {
            it.contentLayout.isVisible = expandedInput == NO_INPUT_EXPANDED
            if (it.contentLayout.isVisible) {
                it.currentState?.let(it::render)
            }
        }
        //scroll
        behavior.touchMode = if (expandedInput == ADDRESS_INPUT_EXPANDED) {
            UserTouchMode.ENABLED
        } else {
            UserTouchMode.DISABLED
        }
    }

    private fun sendSheetOffset(offsetPx: Int) {
        // For example, with peekHeight 300 px, a CORNER_RADIUS of 40 px and an offset of 120 px,
        // 460 is reported.
        featureMediator.onResult(AddressAction.AddressBottomSheetHeightChanged(behavior.peekHeight + CORNER_RADIUS + offsetPx))
    }

    /**
     * Implemented by the parent fragment; this fragment calls only onBackRequested.
     */
    interface AddressSelectorListener {

        fun onBackRequested()

        fun onAddressPicked(address: Address2)
    }

    private companion object {

        /**
         * Mode codes that are passed only to applyExpandedState.
         */
        const val ADDRESS_INPUT_EXPANDED = 1

        const val NO_INPUT_EXPANDED = 2

        val CORNER_RADIUS = SheetDimens.dpToPx(16)
    }
}
