/*
 * Shows a freight contract for one order inside a bottom sheet fragment. newInstance packs the
 * order id hash and display options into arguments. onAttach injects dependencies, and
 * onViewCreated reads the arguments, binds views and asks the view model to load the contract.
 * processViewState then switches between the progress, error and content layouts as states arrive.
 * Contract links open in a web view through the share launcher, and a screen-shown event is logged
 * once, with that flag kept across saved instance state.
 */
package app.ui2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.bottomsheet.BottomSheetFragment
import livedata.observeData
import app.share.ShareLauncher
import app.share.WebLogConfig
import app.sliderstate.SliderState
import app.snapshot.Snapshot
import javax.inject.Inject
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.feature.freightcontract.di.DaggerFreightContractBottomSheetComponent
import ru.zennomex.driver.feature.freightcontract.di.FreightContractDependencies
import ru.zennomex.driver.feature.freightcontract.FreightContractView
import ru.zennomex.driver.wilhelm.design.system.component.ScreenHeaderView
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class FreightContractBottomSheet :
    BottomSheetFragment(R.layout.freight_contract_fragment_bottom_sheet) {

    companion object {
        private const val ARG_ORDER_ID_HASH = "ARG_ORDER_ID_HASH"
        private const val ARG_POP_BACK_STACK_ON_BACK_PRESSED = "ARG_POP_BACK_STACK_ON_BACK_PRESSED"
        private const val ARG_TOP_MARGIN = "ARG_TOP_MARGIN"
        private const val ARG_HIDE_PINCH = "ARG_HIDE_PINCH"

        private const val BUNDLE_IS_SCREEN_SHOWN_LOGGED = "BUNDLE_IS_SCREEN_SHOWN_LOGGED"

        /**
         * Builds the sheet with all options in arguments; only the four ARG_ keys are read back by
         * this class, in onViewCreated, and the literal-keyed entries are not read here. The
         * initial offset type is always FULL_HEIGHT.
         */
        fun newInstance(
            orderIdHash: String,
            popBackStackOnBackPressed: Boolean,
            topMargin: Int,
            userTouchMode: String,
            hidePinch: Boolean,
            isModal: Boolean,
            showAnimationDelay: Long,
            animationDuration: Long
        ) = FreightContractBottomSheet().apply {
            arguments = bundleOf(
                ARG_ORDER_ID_HASH to orderIdHash,
                ARG_POP_BACK_STACK_ON_BACK_PRESSED to popBackStackOnBackPressed,
                ARG_TOP_MARGIN to topMargin,
                ARG_HIDE_PINCH to hidePinch,
                "user_touch_mode" to userTouchMode,
                "modal" to isModal,
                "show_animation_delay" to showAnimationDelay,
                "animation_duration" to animationDuration,
                "initial_offset_type" to WilhelmBottomSheetBehavior.PeekHeightMode.FULL_HEIGHT.name
            )
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var webViewRouter: ShareLauncher
    @Inject lateinit var supportLogger: SupportLogger

    /**
     * Set at the end of onViewCreated and cleared in onDestroyView, so the retry click reaches it
     * only through a null-safe call.
     */
    private var viewModel: FreightContractViewModel? = null

    private var orderIdHash: String? = null
    private var popBackStackOnBackPressed = false
    /**
     * -1 means no top margin was given; onViewCreated applies a margin only for other values.
     */
    private var topMargin = -1
    private var hidePinch = false

    private var nestedScrollView: NestedScrollView? = null
    private var freightContractView: FreightContractView? = null
    private var failedLoadInfoLayout: View? = null
    private var inProgressLayout: View? = null

    /**
     * Guards the screen-shown log in onStart; it is saved in onSaveInstanceState and read back in
     * onViewStateRestored so that recreation does not log the event twice.
     */
    private var isScreenShownLogged = false

    /**
     * Builds the injection component from the application component before any view exists, so the
     * injected fields are ready in onViewCreated and onStart. The casts throw ClassCastException
     * if the application or its component does not implement the expected interfaces.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as HasComponentDependencies<*>).getApplicationComponent().let { depends ->
            DaggerFreightContractBottomSheetComponent
                .factory()
                .create(depends as FreightContractDependencies)
                .inject(this)
        }
    }

    /**
     * Returns true only when the back press was consumed by popping the parent back stack; the
     * isAdded check keeps parentFragmentManager from being read while detached, where it would
     * throw.
     */
    override fun onBackPressed(): Boolean {
        return if (popBackStackOnBackPressed && isAdded) {
            parentFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    /**
     * Resets every field to its default and drops the view references so the destroyed view
     * hierarchy is not kept. Because isScreenShownLogged returns to false, a new view on the same
     * instance logs the shown event again unless a saved bundle restores the flag.
     */
    override fun onDestroyView() {
        orderIdHash = null
        isScreenShownLogged = false
        popBackStackOnBackPressed = false
        topMargin = -1
        hidePinch = false
        nestedScrollView = null
        freightContractView = null
        failedLoadInfoLayout = null
        inProgressLayout = null
        viewModel = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(BUNDLE_IS_SCREEN_SHOWN_LOGGED, isScreenShownLogged)
    }

    override fun onStart() {
        super.onStart()
        // Runs after onViewCreated and onViewStateRestored, so orderIdHash is already read and any
        // restored flag already applies.
        if (!isScreenShownLogged) {
            supportLogger.logger.logEvent(
                R.string.freight_contract_log_freight_contract_screen_shown,
                sortedMapOf("order_id_hash" to (orderIdHash ?: ""))
            )
            isScreenShownLogged = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws IllegalArgumentException when the fragment was created without arguments, as with
        // a plain constructor call instead of newInstance.
        val args = requireNotNull(arguments)
        orderIdHash = args.getString(ARG_ORDER_ID_HASH)
        popBackStackOnBackPressed = args.getBoolean(ARG_POP_BACK_STACK_ON_BACK_PRESSED, false)
        topMargin = args.getInt(ARG_TOP_MARGIN, -1)
        hidePinch = args.getBoolean(ARG_HIDE_PINCH, false)

        with(view) {
            nestedScrollView = findViewById(R.id.nestedScrollView)
            freightContractView = findViewById(R.id.freightContractView)
            failedLoadInfoLayout = findViewById(R.id.failedLoadInfoLayout)
            inProgressLayout = findViewById(R.id.inProgressLayout)

            // Skipped for the -1 default, which leaves the sheet's own position untouched.
            if (topMargin != -1) {
                changeTopMargin(SliderState.PositionState(topMargin))
            }

            with(findViewById<ScreenHeaderView>(R.id.screenHeaderView)) {

                // Without the pinch, the header gets a solid primary background and its drag
                // handle is hidden.
                if (hidePinch) {
                    setCustomBackground(ColorDrawable(ContextCompat.getColor(context, R.color.wilhelm_bg_primary)))
                    setHandleVisible(false)
                }
                // Back in the header either pops the back stack or closes the sheet, matching
                // onBackPressed when popping is enabled.
                setOnBackClickListener {
                    if (popBackStackOnBackPressed) {
                        if (isAdded) {
                            parentFragmentManager.popBackStack()
                        }
                    } else {
                        closeBottomSheet()
                    }
                }
                // The header view, which is the receiver of this with block, is passed along with
                // 0 to the listener attached to the content scroll view.
                nestedScrollView?.setOnScrollChangeListener(
                    HeaderScrollListener(this, 0)
                )
            }

            // Retry clears the shown contract, then reloads; the load call throws
            // IllegalStateException if orderIdHash is null.
            findViewById<View>(R.id.retryButtonView).setOnClickListener {
                freightContractView?.freightContract = null
                viewModel?.loadFreightContract(orderIdHash ?: error("orderIdHash == null"))
            }

            // Each contract link logs the click with the order hash, the URL and a label telling
            // the rider contract from the driver contract, then opens the URL.
            freightContractView?.listener =
                object : FreightContractView.FreightContractListener {
                    override fun onRiderContractClicked(url: String) {
                        supportLogger.contractClicked(orderIdHash ?: "", url, "rider_contract_acceptance_description")
                        routeToUrl(url)
                    }

                    override fun onDriverContractClicked(url: String) {
                        supportLogger.contractClicked(orderIdHash ?: "", url, "driver_contract_acceptance_description")
                        routeToUrl(url)
                    }
                }
        }

        // The view model is scoped to the fragment, so it outlives view recreation, while the
        // observer is tied to viewLifecycleOwner and goes away with the view. loadFreightContract
        // runs on every view creation, including after a configuration change, and requireNotNull
        // fails if the hash argument was missing.
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this, viewModelFactory).get(FreightContractViewModel::class.java)
        viewModel.state.observeData(viewLifecycleOwner) { state -> processViewState(state) }
        viewModel.loadFreightContract(requireNotNull(orderIdHash))
        this.viewModel = viewModel
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle means a fresh start, so the flag keeps its current value.
        savedInstanceState?.let {
            isScreenShownLogged = it.getBoolean(BUNDLE_IS_SCREEN_SHOWN_LOGGED, false)
        }
    }

    override fun initViews(view: View) {
        // No-op
    }

    /**
     * Opens the URL under the contract title in the container that holds this sheet's view; if the
     * view is gone or its parent is not a ViewGroup, the container id passed is 0. The
     * WebLogConfig supplies log strings for the page's load start, finish and error.
     */
    private fun routeToUrl(url: String) {
        webViewRouter.launchWithSource(
            requireActivity(),
            parentFragmentManager,
            (view?.parent as? ViewGroup)?.id ?: 0,
            getString(R.string.freight_contract_contract),
            url,
            Snapshot(null, null, null, null),
            WebLogConfig(
                url,
                getString(R.string.freight_contract_log_web_view_freight_rules_page_loading_started),
                getString(R.string.freight_contract_log_web_view_freight_rules_page_loaded),
                getString(R.string.freight_contract_log_web_view_freight_rules_page_loading_error)
            )
        )
    }

    /**
     * Exactly one of the progress, error and content layouts is visible in each state, and Loading
     * and Failed also clear the shown contract. Every Loaded state processed logs the
     * info-received event, so a repeated Loaded logs it again.
     */
    private fun processViewState(state: FreightContractState) {
        when (state) {
            FreightContractState.Loading -> {
                freightContractView?.freightContract = null
                nestedScrollView?.visibility = View.GONE
                failedLoadInfoLayout?.visibility = View.GONE
                inProgressLayout?.visibility = View.VISIBLE
            }
            FreightContractState.Failed -> {
                freightContractView?.freightContract = null
                nestedScrollView?.visibility = View.GONE
                failedLoadInfoLayout?.visibility = View.VISIBLE
                inProgressLayout?.visibility = View.GONE
            }
            is FreightContractState.Loaded -> {
                supportLogger.logger.logEvent(
                    R.string.freight_contract_log_freight_contract_screen_info_received_shown,
                    sortedMapOf("order_id_hash" to (orderIdHash ?: ""))
                )
                freightContractView?.freightContract = state.freightContract
                nestedScrollView?.visibility = View.VISIBLE
                failedLoadInfoLayout?.visibility = View.GONE
                inProgressLayout?.visibility = View.GONE
            }
        }
    }
}
