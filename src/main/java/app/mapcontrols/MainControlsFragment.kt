/*
 * Shows the map's floating controls (back, help, zoom, location, layers) and a delivery-demand
 * indicator, and sends analytics events when they are used. Fields are injected in onAttach.
 * onViewCreated reads three required arguments: it shows only the requested controls, wires their
 * clicks and sets the bottom margin. onStart subscribes the shared ViewModel to one demand stream,
 * chosen by feature flags, and the view observes that LiveData to draw either the newer indicator
 * or the older level bar. onStart and onStop start and stop the two helper ViewModels as a pair.
 */
package app.mapcontrols

import android.content.Context
import android.os.Bundle
import android.view.View
import ui.sheet.BottomSheetEvent
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics4.Tracker
import app.analytics5.EventSink
import app.camera2.DispatchingObserver
import app.delivery.demand.DeliveryDemandStateEvent
import app.di.mapcontrols.MapControlsDependencies as MapControlsComponent
import app.di.mapcontrols.MapControlsComponentProvider
import app.di.mapcontrols.MapControlsInjector
import app.di26.HasComponentDependencies
import app.features4.FeatureFlags
import livedata.observeData
import app.listeners.CombinedListener
import app.map4.MainMapControlsState
import app.order.analytics2.ControlsClientInfo
import app.order.analytics2.DeliveryDemandLayerEvent
import app.order.analytics2.SourceEvent
import app.retry.createBackoffRetryWithCalculator
import app.sampling.Demand
import app.sampling.SamplingState
import app.settings4.ErrorConsumer
import app.state2.OrderState
import app.state2.ParcelableState
import app.tracker.handlers.ErrorLogConsumer
import orderfilter.requireDrawable
import javax.inject.Inject
import mapoverlay.FeatureVisibilityViewModel
import mapoverlay.MapLogoViewModel
import ru.zennomex.driver.R
import ru.zennomex.driver.map.controls.presentation.main.ComposableIndicatorView
import ru.zennomex.driver.wilhelm.design.system.buttons.DoubleFloatingButtonView
import ru.zennomex.driver.wilhelm.design.system.component.Digit
import ru.zennomex.driver.wilhelm.design.system.component.DemandProgressView
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException
import belvirex.MessageState
import belvirex.ProgressState

/**
 * Контролы карты.
 */
class MainControlsFragment : Fragment(R.layout.main_controls_fragment) {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Pairs each control view with the OrderState that must be in the controls argument for it to
     * show. It is assigned in onViewCreated, so it must not be read before the first view exists.
     */
    private lateinit var viewsWithControls: List<Pair<View?, OrderState>>

    @Inject
    lateinit var analytics: Tracker

    @Inject
    lateinit var featureMediator: CombinedListener

    @Inject
    lateinit var supportLog: EventSink

    @Inject
    internal lateinit var features: FeatureFlags

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var analyticsArguments: ControlsClientInfo

    private var backButton: View? = null
    private var container: View? = null
    private var helpButton: View? = null
    private var zoomButton: DoubleFloatingButtonView? = null
    @JvmField var locationButton: View? = null
    private var mapLayersButton: View? = null
    private var bottomLine: View? = null
    private var demandProgressView: DemandProgressView? = null
    private var deliveryDemandView: ComposableIndicatorView? = null
    /**
     * Created lazily on first access, in onStart or onViewCreated, which is after onAttach has
     * injected viewModelFactory. The ViewModelProvider keyed to this fragment returns the same
     * instance on later accesses, so the demand state outlives view recreation.
     */
    private val viewModel: DeliveryDemandViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DeliveryDemandViewModel::class.java]
    }
    private lateinit var viewsPropertiesViewModel: MapLogoViewModel
    private lateinit var locationButtonViewModel: FeatureVisibilityViewModel

    private var controls: List<ParcelableState>? = null

    /**
     * Does nothing while bottomLine is null, before the view exists or after onDestroyView.
     * Assigning layoutParams back makes the view lay itself out again. The cast assumes the parent
     * gives margin-capable params and throws otherwise.
     */
    private fun setBottomMargin(newBottomMargin: Int) {
        bottomLine?.let {
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = newBottomMargin
            it.layoutParams = params
        }
    }

    /**
     * Reads analyticsArguments, which is set in onViewCreated, so a call before the view is
     * created throws.
     */
    fun trackClick(action: String) {
        analytics.dispatchScreen(
            SourceEvent(action, analyticsArguments.controlsClientName)
        )
    }

    /**
     * Unlike trackClick, the event also records the demand-map flag and whether the old demand bar
     * is currently visible. A missing view counts as not visible.
     */
    fun trackControlsEvent(action: String) {
        analytics.dispatchScreen(
            DeliveryDemandLayerEvent(
                action,
                analyticsArguments.controlsClientName,
                features.drawDeliveryDemandMap.value,
                demandProgressView?.visibility == View.VISIBLE
            )
        )
    }

    /**
     * The chain ending in injectSearch(this) has to run before the ViewModelProvider calls below,
     * because reading viewModelFactory while the lateinit is unset throws.
     */
    override fun onAttach(context: Context) {
        val dependenciesOwner = context.applicationContext as HasComponentDependencies<*>
        val applicationContext = dependenciesOwner.applicationComponent
        val component = applicationContext as MapControlsComponent
        (context.applicationContext as HasComponentDependencies<*>)
            .componentRegistry
            .register(MapControlsInjector::class.java, MapControlsComponentProvider(component))
            .injectSearch(this)
        super.onAttach(context)
        viewsPropertiesViewModel =
            ViewModelProvider(this, viewModelFactory)[MapLogoViewModel::class.java]
        locationButtonViewModel =
            ViewModelProvider(this, viewModelFactory)[FeatureVisibilityViewModel::class.java]
    }

    /**
     * The fragment can outlive its view, so every view reference, including the public
     * locationButton, is cleared to avoid holding a destroyed hierarchy.
     */
    override fun onDestroyView() {
        backButton = null
        container = null
        helpButton = null
        zoomButton = null
        locationButton = null
        mapLayersButton = null
        bottomLine = null
        demandProgressView = null
        deliveryDemandView = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Начальное состояние и подписка на спрос выставляются только один раз
        val initialState = MainMapControlsState(SamplingState.Disabled, Demand.Idle)
        // The subscription lambdas capture only this LiveData, not the fragment.
        val stateLiveData = viewModel.stateLiveData
        // The value is null only before the ViewModel's first start. Later starts, including after
        // view recreation, skip subscribing again, so the flags are read once and later flag
        // changes never switch streams.
        if (viewModel.stateLiveData.value == null) {
            viewModel.stateLiveData.value = initialState
            // With the demand map off, no stream is subscribed and state stays at the initial
            // Disabled and Idle values.
            if (viewModel.features.drawDeliveryDemandMap.value) {
                if (viewModel.features.deliveryDemandIndicationEnabled.value) {
                    // The disposable is owned by the ViewModel, so the stream keeps running across
                    // onStop and onStart. On error it is retried with backoff rather than ending.
                    viewModel.addDisposable(
                        viewModel.deliveryDemandStateRepository.observeMapState()
                            .subscribeOn(viewModel.schedulers.io())
                            .observeOn(viewModel.schedulers.ui())
                            .retryWhen(createBackoffRetryWithCalculator())
                            .subscribe(
                                { demandState ->
                                    stateLiveData.value =
                                        stateLiveData.value?.copy(deliveryDemandState = demandState)
                                },
                                ErrorLogConsumer
                            )
                    )
                } else {
                    // Older path: zone state updates only the deliveryDemand field, leaving
                    // deliveryDemandState as Idle.
                    viewModel.addDisposable(
                        viewModel.deliveryDemandRepository.observeZoneState()
                            .subscribeOn(viewModel.schedulers.io())
                            .observeOn(viewModel.schedulers.ui())
                            .retryWhen(createBackoffRetryWithCalculator())
                            .subscribe(
                                { demand ->
                                    stateLiveData.value =
                                        stateLiveData.value?.copy(deliveryDemand = demand)
                                },
                                ErrorConsumer.LOG_MAP_ERROR
                            )
                    )
                }
            }
        }
        // Paired with the onStop calls, so helper work runs only while the fragment is started.
        viewsPropertiesViewModel.onStart()
        locationButtonViewModel.featureMediator.onItemsAdded(locationButtonViewModel.featureSubscriptions)
    }

    override fun onStop() {
        viewsPropertiesViewModel.onStop()
        locationButtonViewModel.featureMediator.onItemsRemoved(locationButtonViewModel.featureSubscriptions)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        container = view.findViewById(R.id.container)

        // as? turns a value of the wrong type into null, so a missing or mistyped argument throws
        // the same exception.
        analyticsArguments = requireArguments().get(ANALYTICS_ARGUMENTS_ARG) as? ControlsClientInfo
            ?: throw FragmentArgumentMissingException(ANALYTICS_ARGUMENTS_ARG)
        backButton = view.findViewById(R.id.backButton)
        helpButton = view.findViewById(R.id.helpButton)
        zoomButton = view.findViewById(R.id.zoomButton)
        locationButton = view.findViewById(R.id.locationButton)
        mapLayersButton = view.findViewById(R.id.mapLayersButton)
        bottomLine = view.findViewById(R.id.bottomLine)
        demandProgressView = view.findViewById(R.id.demandProgressView)
        deliveryDemandView = view.findViewById(R.id.deliveryDemandView)

        // Pairing is positional by state, not by name. For example, the zoom button shows only
        // when ErrorState is in the controls list.
        viewsWithControls = listOf(
            backButton to OrderState.IdleState,
            helpButton to OrderState.ReadyState,
            zoomButton to OrderState.ErrorState,
            locationButton to OrderState.EmptyState,
            mapLayersButton to OrderState.LoadingState
        )

        // Treats the view as one unit in transitions. Its transitionName is null when no enter
        // transition is set.
        zoomButton?.apply {
            isTransitionGroup = true
            transitionName = enterTransition?.javaClass?.simpleName
        }
        deliveryDemandView?.apply {
            isTransitionGroup = true
            transitionName = enterTransition?.javaClass?.simpleName
            newIndicatorColorsToggle = features.demandMapNewColorScheme.value
        }

        val controls = requireArguments().get(CONTROLS_ARG) as? List<OrderState>
            ?: throw FragmentArgumentMissingException(CONTROLS_ARG)
        this.controls = controls

        // isInvisible keeps the hidden controls' layout space, so the remaining buttons do not
        // shift.
        for ((view, state) in viewsWithControls) {
            view ?: continue
            val visible = controls.contains(state)
            view.isInvisible = !visible
        }
        // Listeners are set only for requested controls, so hidden ones stay unclickable. A
        // duplicate state just sets the same listener again.
        controls.forEach {
            if (it is OrderState.IdleState) {
                backButton?.setOnClickListener { trackControlsEvent("on_back_clicked") }
            }
            if (it is OrderState.ReadyState) {
                helpButton?.setOnClickListener { trackControlsEvent("on_help_clicked") }
            }
            if (it is OrderState.LoadingState) {
                mapLayersButton?.setOnClickListener { trackClick("on_layers_clicked") }
            }
            if (it is OrderState.EmptyState) {
                locationButton?.setOnClickListener { trackClick("on_location_clicked") }
            }
            if (it is OrderState.ErrorState) {
                zoomButton?.apply {
                    setActionButtons(
                        DoubleFloatingButtonView.ActionButtonData(
                            icon = context.requireDrawable(R.drawable.wilhelm_plus),
                            ::onZoomInClick
                        ),
                        DoubleFloatingButtonView.ActionButtonData(
                            icon = context.requireDrawable(R.drawable.wilhelm_minus),
                            ::onZoomOutClick
                        )
                    )
                }
            }
        }

        // This argument gives the initial margin, and bottomPadding emissions observed below
        // override it.
        val bottomPadding = requireArguments().get(BOTTOM_OFFSET_ARG) as? Int
            ?: throw FragmentArgumentMissingException(BOTTOM_OFFSET_ARG)
        setBottomMargin(bottomPadding)

        // The enter transition waits until the view has real bounds. The listener removes itself
        // so it fires only once.
        postponeEnterTransition()
        if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested) {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    startPostponedEnterTransition()
                }
            })
        } else {
            startPostponedEnterTransition()
        }

        // The flags are read on every emission, and the branch taken decides which of the two
        // demand fields is drawn.
        viewModel.stateLiveData.observeData(viewLifecycleOwner) {
            if (!features.drawDeliveryDemandMap.value) return@observeData
            if (features.deliveryDemandIndicationEnabled.value) {
                val demandState: Demand = it.deliveryDemandState
                analytics.dispatchEvent(DeliveryDemandStateEvent(demandState))
                deliveryDemandView?.apply {
                    // Idle hides the indicator. Every other demand state shows it.
                    widgetState = if (demandState == Demand.Idle) MessageState.Hidden else MessageState.Shown
                    progressState = when {
                        demandState == Demand.Active.Paused -> ProgressState.Infinite(
                            listOf(
                                context.getString(R.string.loading_demand),
                                context.getString(R.string.almost_finishing),
                                context.getString(R.string.wait_a_little)
                            )
                        )
                        // Progress is the level's ordinal and the maximum is the number of levels
                        // minus one. The exhaustive when below lists six levels, so the maximum is
                        // 5, and a level with ordinal 3 shows as 3 of 5.
                        demandState is Demand.Active.Moving.DriverInViewPort -> {
                            ProgressState.ShowProgress(
                                progress = demandState.currentPositionDemand.ordinal,
                                maxProgress = Demand.DemandLevel.values().size - 1,
                                description = this@MainControlsFragment.context?.getString(
                                    when (demandState.currentPositionDemand) {
                                        Demand.DemandLevel.NO -> R.string.no_demand
                                        Demand.DemandLevel.VERY_LOW -> R.string.very_low_demand
                                        Demand.DemandLevel.LOW -> R.string.low_demand
                                        Demand.DemandLevel.MEDIUM -> R.string.medium_demand
                                        Demand.DemandLevel.HIGH -> R.string.high_demand
                                        Demand.DemandLevel.VERY_HIGH -> R.string.very_high_demand
                                    }
                                ).orEmpty()
                            )
                        }
                        demandState == Demand.Active.Moving.Stationary -> {
                            ProgressState.NoProgress(description = context.getString(R.string.delivery_demand))
                        }
                        else -> progressState
                    }
                    // Reapplied on each emission so a change of the colour-scheme flag shows on
                    // the next update.
                    newIndicatorColorsToggle = features.demandMapNewColorScheme.value
                }
            } else {
                val demand = it.deliveryDemand
                // Disabled hides the bar. For any other state the level is set only when it is
                // Enabled, otherwise the previous level stays.
                demandProgressView?.isGone = demand == SamplingState.Disabled
                if (demand is SamplingState.Enabled) {
                    demandProgressView?.progressLevel = when (demand.level) {
                        SamplingState.Level.ONE -> Digit.ONE
                        SamplingState.Level.TWO -> Digit.TWO
                        SamplingState.Level.THREE -> Digit.THREE
                        SamplingState.Level.FOUR -> Digit.FOUR
                        SamplingState.Level.FIVE -> Digit.FIVE
                    }
                }
            }
        }
        // Follows bottom padding changes after the initial value taken from the arguments.
        viewsPropertiesViewModel.bottomPadding.observeData(viewLifecycleOwner) {
            setBottomMargin(it)
        }
        // The whole controls container fades and hides together, following the map state.
        viewsPropertiesViewModel.mapState.observeData(viewLifecycleOwner) {
            container?.apply {
                isInvisible = !it.visible
                alpha = it.alpha
            }
        }
        locationButtonViewModel.featureVisible.observe(viewLifecycleOwner, DispatchingObserver(this))
    }

    /**
     * Zoom buttons report through featureMediator: zoom in sends Dragging and zoom out sends
     * Settling.
     */
    private fun onZoomInClick() {
        featureMediator.onResult(BottomSheetEvent.Dragging)
    }

    private fun onZoomOutClick() {
        featureMediator.onResult(BottomSheetEvent.Settling)
    }
}

/**
 * Bundle keys read in onViewCreated. Each must be present with the expected type, or the fragment
 * throws when its view is created.
 */
private const val ANALYTICS_ARGUMENTS_ARG = "ANALYTICS_ARGUMENTS_ARG"
private const val BOTTOM_OFFSET_ARG = "BOTTOM_OFFSET_ARG"
private const val CONTROLS_ARG = "CONTROLS_ARG"
