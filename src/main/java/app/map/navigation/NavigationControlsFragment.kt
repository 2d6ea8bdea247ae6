/*
 * Fragment that shows the navigation controls drawn over the map. onCreate builds a
 * ViewModelProvider.Factory from the application's component dependencies and obtains the
 * fragment's view models from it. onViewCreated binds the views, reads three required arguments
 * (analytics info, the list of controls to show and a bottom offset), shows and wires only the
 * listed controls, and observes the view models' LiveData for the lifetime of the view. onStart
 * and onStop register and unregister view model features with featureMediator. onDestroyView stops
 * animators and drops every view reference, so onCreate must run before any view model is touched.
 */
package app.map.navigation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import analytics4.Tracker
import animation.ViewAnimatorUpdateListener
import map.widget.ClickDispatcher2
import app.order.analytics2.ControlsClientInfo
import app.order.analytics2.SourceEvent
import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.Preconditions
import dimens.Dimens as Dimensions
import orderfilter.requireDrawable
import app.factory.unary.SingleProviderFactory
import app.listeners.CombinedListener
import livedata.observeData
import app.state2.DriverState
import app.state2.OrderState
import app.state2.ParcelableState
import mapoverlay.MapLogoViewModel
import mapoverlay.FeatureVisibilityViewModel as MapOverlayViewModel
import navigationdi.FeatureMediatorProvider
import navigationdi.MapViewsStateProvider
import navigationdi.NavigationControlsDependencies
import navigationdi.NavigatorProvider
import navigationdi.RouteSettingsProvider
import navigationdi.RouteStateProvider
import navigationdi.SpeedLimitProvider
import app.factory7.SingletonFactory as NavigationMapperFactory
import app.callbacks6.MediatorStateViewModel
import app.callbacks6.MessageViewModel
import app.callbacks6.SpeedExcessViewModel
import app.callbacks6.TrafficCameraWarningViewModel
import navigator.NavigatorDependencies
import pairfactory.PairProviderFactory
import providerfactories.TripleProviderFactory
import providers.IndexedProviderFactory
import routing.MultiProviderFactory
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.wilhelm.design.system.buttons.DoubleFloatingButtonView
import ru.zennomex.driver.wilhelm.design.system.buttons.FloatingActionButtonView
import ru.zennomex.driver.wilhelm.design.system.component.CounterBadgeView
import ru.zennomex.driver.wilhelm.design.system.component.CounterImageView
import ru.zennomex.driver.wilhelm.design.system.component.navigator.ManeuverInstructionView
import ru.zennomex.driver.wilhelm.design.system.component.navigator.RoadNameView
import ru.zennomex.driver.wilhelm.design.system.component.navigator.SpeedLimitView
import ru.zennomex.driver.wilhelm.design.system.component.navigator.TrafficSignWarningView
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException
import stories.page.ActionRunnable
import app.analytics5.EventSink
import app.viewmodel.ViewModelFactoryProvider

class NavigationControlsFragment : Fragment(R.layout.navigation_controls_fragment) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Resolved on first access, which happens in onViewCreated or onStart; reading it before
     * onCreate assigns viewModelFactory throws UninitializedPropertyAccessException.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, viewModelFactory)[MessageViewModel::class.java]
    }
    private val mainViewModel: MessageViewModel get() = viewModelLazy.value
    /**
     * Filled from CONTROLS_ARG in onViewCreated; it decides which views in viewsWithControls are
     * visible and which click listeners are attached.
     */
    lateinit var controls: List<ParcelableState>

    /**
     * Views are nullable because findViewById may not find them; the list is replaced with an
     * empty one in onDestroyView so it no longer points at the destroyed hierarchy.
     */
    lateinit var viewsWithControls: List<Pair<View?, ParcelableState>>
    /**
     * Holds only the back, zoom and location buttons that were found, since listOfNotNull drops
     * missing ones.
     */
    lateinit var clickableViews: List<View>

    lateinit var trafficSignWarningView: TrafficSignWarningView

    lateinit var analytics: Tracker
    lateinit var featureMediator: CombinedListener
    lateinit var supportLog: EventSink
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var routeControlViewModel: TrafficCameraWarningViewModel
    lateinit var viewsPropertiesViewModel: MapLogoViewModel
    lateinit var maneuverInstructionViewModel: MediatorStateViewModel
    lateinit var speedLimitViewModel: SpeedExcessViewModel
    lateinit var analyticsArguments: ControlsClientInfo

    var animator: Animator? = null
    /**
     * View references are assigned in onViewCreated and set back to null in onDestroyView, so the
     * fragment does not keep a destroyed view hierarchy alive while it sits on the back stack.
     */
    var rootLayout: ConstraintLayout? = null
    var backButton: View? = null
    var locationButton: View? = null
    var zoomButton: DoubleFloatingButtonView? = null
    var alertsImageView: CounterImageView? = null
    @JvmField var routeButton: FloatingActionButtonView? = null
    var routeButtonBadge: CounterBadgeView? = null
    @JvmField var routeButtonLayout: View? = null
    /** Hidden by updateRunnable (stories.page.ActionRunnable 4); no view of the layout is assigned to it yet. */
    @JvmField var overlayView: View? = null
    @JvmField var bottomGuideline: View? = null
    @JvmField var betterWayView: View? = null
    @JvmField var bottomContentBarrier: Barrier? = null

    @JvmField var roadNameView: RoadNameView? = null
    @JvmField var speedLimitView: SpeedLimitView? = null
    @JvmField var maneuverInstructionView: ManeuverInstructionView? = null

    /**
     * Both side and fade animators are cancelled and cleared in onDestroyView.
     */
    var sideAnimator: Animator? = null
    @JvmField var fadeAnimator: Animator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the view model factory from the application's component dependencies
        val context = requireContext()
        // The application must implement HasComponentDependencies, and its dependencies object
        // must implement both NavigationControlsDependencies and NavigatorDependencies, because
        // the same object is cast twice; a wrong type fails here with ClassCastException.
        val controlsDependencies =
            (context.applicationContext.applicationContext as HasComponentDependencies<*>)
                .dependencies as NavigationControlsDependencies
        val navigatorDependencies =
            (context.applicationContext.applicationContext as HasComponentDependencies<*>)
                .dependencies as NavigatorDependencies
        // Dagger's checkNotNull throws NullPointerException if the component returns null, so
        // onCreate fails fast instead of later in a factory.
        val featureComponent = Preconditions.checkNotNull(controlsDependencies.featureComponent())
        // One feature mediator provider is shared by all six view model factories built below.
        val featureMediatorProvider = FeatureMediatorProvider(featureComponent)
        val messageViewModelFactory = SingleProviderFactory(featureMediatorProvider, 24)
        val navigatorProvider = NavigatorProvider(controlsDependencies)
        val routeStateProvider = RouteStateProvider(navigatorDependencies)
        val routeStateFactory = IndexedProviderFactory(routeStateProvider, 25)
        val routeSettingsProvider = RouteSettingsProvider(controlsDependencies)
        val navigationMapperFactory = NavigationMapperFactory.InstanceHolder.INSTANCE
        val routeControlViewModelFactory = MultiProviderFactory(
            featureMediatorProvider,
            navigatorProvider,
            routeStateFactory,
            navigationMapperFactory,
            routeSettingsProvider,
            22
        )
        val maneuverInstructionViewModelFactory = IndexedProviderFactory(featureMediatorProvider, 26)
        val speedLimitProvider = SpeedLimitProvider(controlsDependencies)
        val speedLimitViewModelFactory =
            TripleProviderFactory(featureMediatorProvider, speedLimitProvider, navigatorProvider, 20)
        val mapViewsStateProvider = MapViewsStateProvider(navigatorDependencies)
        val viewsPropertiesViewModelFactory =
            PairProviderFactory(featureMediatorProvider, mapViewsStateProvider, 15)
        val mapOverlayViewModelFactory = SingleProviderFactory(featureMediatorProvider, 23)
        // The map is sized for its six entries and keyed by view model class; each class later
        // passed to ViewModelProvider needs an entry here to have a creator.
        val viewModelCreators = MapProviderFactory.builder<Class<*>, Any>(6)
            .put(MessageViewModel::class.java, messageViewModelFactory)
            .put(TrafficCameraWarningViewModel::class.java, routeControlViewModelFactory)
            .put(MediatorStateViewModel::class.java, maneuverInstructionViewModelFactory)
            .put(SpeedExcessViewModel::class.java, speedLimitViewModelFactory)
            .put(MapLogoViewModel::class.java, viewsPropertiesViewModelFactory)
            .put(MapOverlayViewModel::class.java, mapOverlayViewModelFactory)
            .build()
        // DoubleCheck memoizes the provider, so every get returns the same factory instance.
        val viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider(viewModelCreators))
        analytics = Preconditions.checkNotNull(
            controlsDependencies.analytics(),
            "Cannot return null from a non-@Nullable component method"
        )
        featureMediator = Preconditions.checkNotNull(
            featureComponent.featureMediator(),
            "Cannot return null from a non-@Nullable component method"
        )
        supportLog = Preconditions.checkNotNull(
            controlsDependencies.supportLog(),
            "Cannot return null from a non-@Nullable component method"
        )
        viewModelFactory = viewModelFactoryProvider.get() as ViewModelProvider.Factory
        // Using this fragment as the ViewModelStoreOwner keeps each view model for the fragment's
        // lifetime; asking again for the same class returns the stored instance rather than a new
        // one.
        routeControlViewModel =
            ViewModelProvider(this, viewModelFactory)[TrafficCameraWarningViewModel::class.java]
        viewsPropertiesViewModel = ViewModelProvider(this, viewModelFactory)[MapLogoViewModel::class.java]
        maneuverInstructionViewModel =
            ViewModelProvider(this, viewModelFactory)[MediatorStateViewModel::class.java]
        maneuverInstructionViewModel =
            ViewModelProvider(this, viewModelFactory)[MediatorStateViewModel::class.java]
        speedLimitViewModel = ViewModelProvider(this, viewModelFactory)[SpeedExcessViewModel::class.java]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lists are emptied rather than left holding views that belong to the destroyed hierarchy.
        viewsWithControls = emptyList()
        clickableViews = emptyList()
        // Animators are cancelled before being dropped so a running animation stops updating
        // detached views.
        fadeAnimator?.cancel()
        fadeAnimator = null
        sideAnimator?.cancel()
        sideAnimator = null
        // Removes the same listener instance added at the end of onViewCreated;
        // layoutChangeListener is a val, so the removal matches.
        rootLayout?.removeOnLayoutChangeListener(layoutChangeListener)
        rootLayout = null
        // Clears both listeners before dropping the reference so the button keeps no link back to
        // this fragment.
        routeButton?.setVisibilityChangedListener(null)
        routeButton?.setOnClickListener(null)
        routeButton = null
        routeButtonBadge = null
        zoomButton = null
        backButton = null
        locationButton = null
        bottomGuideline = null
        speedLimitView = null
        maneuverInstructionView = null
        betterWayView = null
        roadNameView = null
        alertsImageView = null
        routeButtonLayout = null
        bottomContentBarrier = null
    }

    override fun onStart() {
        super.onStart()

        // Three view models have their features registered with the mediator while the fragment is
        // started; the map views view model is driven by its own onStart instead.
        with(mainViewModel) {
            this@NavigationControlsFragment.featureMediator.onItemsAdded(features)
        }

        with(viewsPropertiesViewModel) {
            onStart()
        }

        with(maneuverInstructionViewModel) {
            this@NavigationControlsFragment.featureMediator.onItemsAdded(features)
        }

        with(speedLimitViewModel) {
            this@NavigationControlsFragment.featureMediator.onItemsAdded(features)
        }

        // Sent every time the fragment starts; onStop has no matching call.
        routeControlViewModel.handleAction(RouteState.LoadedRouteState())
    }

    override fun onStop() {
        super.onStop()

        // Mirrors onStart, removing the same feature collections from the mediator in the same
        // order.
        with(mainViewModel) {
            this@NavigationControlsFragment.featureMediator.onItemsRemoved(features)
        }

        with(viewsPropertiesViewModel) {
            onStop()
        }

        with(maneuverInstructionViewModel) {
            this@NavigationControlsFragment.featureMediator.onItemsRemoved(features)
        }

        with(speedLimitViewModel) {
            this@NavigationControlsFragment.featureMediator.onItemsRemoved(features)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootLayout = view.findViewById(R.id.rootLayout)

        // A missing key and a value of the wrong type both yield null from the as? cast, so both
        // end in FragmentArgumentMissingException; requireArguments itself throws if no arguments
        // were set.
        analyticsArguments = requireArguments().get("ANALYTICS_ARGUMENTS_ARG") as? ControlsClientInfo
            ?: throw FragmentArgumentMissingException("ANALYTICS_ARGUMENTS_ARG")

        backButton = view.findViewById(R.id.backButton)
        zoomButton = view.findViewById(R.id.zoomButton)
        alertsImageView = view.findViewById(R.id.alertsImageView)
        locationButton = view.findViewById(R.id.locationButton)
        speedLimitView = view.findViewById(R.id.speedLimitView)
        maneuverInstructionView = view.findViewById(R.id.maneuverInstructionView)
        bottomGuideline = view.findViewById(R.id.bottomGuideline)
        betterWayView = view.findViewById(R.id.betterWayView)
        roadNameView = view.findViewById(R.id.roadNameView)
        routeButtonLayout = view.findViewById(R.id.routeButtonLayout)
        bottomContentBarrier = view.findViewById(R.id.bottomContentBarrier)

        // Each control state selects one view: IdleState the back button, DefaultState alerts,
        // ErrorState zoom, EmptyState location.
        viewsWithControls = listOf(
            backButton to OrderState.IdleState,
            alertsImageView to DriverState.DefaultState,
            zoomButton to OrderState.ErrorState,
            locationButton to OrderState.EmptyState
        )

        clickableViews = listOfNotNull(
            backButton,
            zoomButton,
            locationButton
        )

        // Treating the zoom button as a transition group makes it animate as a single unit; its
        // transition name becomes the enter transition's simple class name, or null if there is
        // none.
        zoomButton?.let {
            it.isTransitionGroup = true
            it.transitionName = enterTransition?.javaClass?.simpleName
        }

        // The cast checks only that the value is a List; element types are not checked at runtime.
        controls = requireArguments().get("CONTROLS_ARG") as? List<ParcelableState>
            ?: throw FragmentArgumentMissingException("CONTROLS_ARG")

        // Unlisted views become INVISIBLE, not GONE, so they keep their space and constraints of
        // neighbouring views do not shift. For example, controls [IdleState, EmptyState] shows
        // back and location and leaves alerts and zoom invisible.
        viewsWithControls.forEach { (view, control) ->
            view?.visibility =
                if (controls.contains(control)) View.VISIBLE else View.INVISIBLE
        }

        // Listeners are attached only for listed controls, so an invisible control also has no
        // click handling from here; unknown states are ignored and a repeated state just sets the
        // same listener again.
        controls.forEach { control ->
            when (control) {
                is OrderState.IdleState -> {
                    backButton?.setOnClickListener(ClickDispatcher2(this))
                }
                is DriverState.DefaultState -> {
                    alertsImageView?.setOnClickListener(MapControlClickListener(this, 1))
                }
                is OrderState.EmptyState -> {
                    locationButton?.setOnClickListener(MapControlClickListener(this, 2))
                }
                is OrderState.ErrorState -> {
                    // The zoom control gets two action buttons, plus then minus, each with its own
                    // click action.
                    zoomButton?.let { zoomView ->
                        zoomView.setActionButtons(
                            DoubleFloatingButtonView.ActionButtonData(
                                icon = zoomView.context.requireDrawable(R.drawable.wilhelm_plus),
                                listener = ZoomInClickAction(this)
                            ),
                            DoubleFloatingButtonView.ActionButtonData(
                                icon = zoomView.context.requireDrawable(R.drawable.wilhelm_minus),
                                listener = ZoomOutClickAction(this)
                            )
                        )
                    }
                }
                else -> Unit
            }
        }

        // The offset must be an Int argument; it becomes the bottom margin of bottomGuideline.
        applyBottomMargin(
            requireArguments().get("BOTTOM_OFFSET_ARG") as? Int ?:
                    throw FragmentArgumentMissingException("BOTTOM_OFFSET_ARG")
        )
        // The enter transition waits for a layout pass. If the view is already laid out with no
        // pending layout it starts now; otherwise a one-shot listener starts it on the first
        // layout change.
        postponeEnterTransition()
        with(view) {
            when {
                ViewCompat.isLaidOut(this) && !isLayoutRequested -> {
                    startPostponedEnterTransition()
                }
                else -> {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first so the transition is started only
                            // once and not on every later layout.
                            v.removeOnLayoutChangeListener(this)
                            startPostponedEnterTransition()
                        }
                    })
                }
            }
        }

        // distinctUntilChanged lets the observer see only changed message values; observers
        // registered on viewLifecycleOwner stop when the view is destroyed.
        mainViewModel.message.distinctUntilChanged().observe(viewLifecycleOwner, RouteControlsObserver(this, 2))

        // The route button is always given a click listener; its visibility is not driven by the
        // controls list.
        routeButton = view.findViewById(R.id.routeButton)
        routeButtonBadge = view.findViewById(R.id.routeButtonBadge)
        trafficSignWarningView = view.findViewById(R.id.trafficSignWarningView)

        routeControlViewModel.warningState.observe(viewLifecycleOwner, RouteControlsObserver(this, 0))

        routeButton?.setOnClickListener(MapControlClickListener(this, 0))

        routeControlViewModel.cameraStatus.observeData(
            viewLifecycleOwner,
            TrafficSignWarningBinder(this)
        )

        routeControlViewModel.betterRoute.observeData(
            viewLifecycleOwner,
            RouteBadgeBinder(this)
        )

        // Inside apply, this refers to the view model, so the fragment is passed with its label to
        // each updater.
        viewsPropertiesViewModel.apply {
            mapState.distinctUntilChanged().observeData(
                viewLifecycleOwner,
                ControlsAlphaUpdater(this@NavigationControlsFragment)
            )

            bottomPadding.distinctUntilChanged().observeData(
                viewLifecycleOwner,
                ZoomLevelUpdater(this@NavigationControlsFragment)
            )

            logoVisible.distinctUntilChanged().observeData(
                viewLifecycleOwner,
                ControlsVisibilityUpdater(this@NavigationControlsFragment)
            )

            selectedAddress.distinctUntilChanged().observeData(
                viewLifecycleOwner,
                CounterStateUpdater(this@NavigationControlsFragment)
            )
        }

        speedLimitViewModel.speedExcess.observe(viewLifecycleOwner, RouteControlsObserver(this, 1))

        speedLimitViewModel.speedExcessLimit.observe(viewLifecycleOwner, ManeuverObserver(this, 0))

        maneuverInstructionViewModel.apply {
            cameraInfo.observe(viewLifecycleOwner, ManeuverObserver(this@NavigationControlsFragment, 1))
        }

        // Added last so the listener can only fire after every view above has been bound.
        rootLayout?.addOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Builds, but does not start, one animator per view running from the view's current scaleX to
     * 1 when showing or 0 when hiding. A shown view is made VISIBLE before the animation; a hidden
     * view gets an AnimationVisibilityListener instead. The set plays all children together, and
     * its 300 ms duration is applied to each of them; an empty list gives an empty set.
     */
    fun createVisibilityAnimator(isVisible: Boolean, views: List<View>): Animator {
        val animatorsList = ArrayList<Animator>(views.size)
        views.forEach { view ->
            val alphaAnimator = ValueAnimator.ofFloat(
                view.scaleX,
                if (isVisible) 1f else 0f
            ).apply {
                addUpdateListener(ViewAnimatorUpdateListener(view))
                if (isVisible) view.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
                else {
                    addListener(AnimationVisibilityListener(view, isVisible))
                }
            }
            animatorsList.add(alphaAnimator)
        }
        return AnimatorSet().apply {
            playTogether(animatorsList)
            duration = 300L
        }
    }

    /**
     * Returns the vertical space a visible view takes: height plus top margin, plus bottom margin
     * when bottomPadding is true. Height 120, top 16, bottom 8 gives 144, or 136 without
     * bottomPadding. A null view, or one that is not VISIBLE, gives 0.
     */
    fun getViewBottomOffset(view: View?, bottomPadding: Boolean): Int {
        var offset = 0
        view?.let {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            // An unmeasured view is measured with UNSPECIFIED specs so its natural size is known
            // before the first layout; this happens even for a view that then counts as 0 because
            // it is not visible.
            if (view.measuredHeight == 0 || view.measuredWidth == 0) {
                view.measure(widthSpec, heightSpec)
            }
            // The laid-out height wins when it is positive; otherwise the measured height is used.
            val actualHeight = view.height.takeIf { it > 0 } ?: view.measuredHeight
            val bottomInsert =
                if (bottomPadding) (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0 else 0
            offset = if (view.visibility == View.VISIBLE) actualHeight +
                    ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                    bottomInsert else offset

        }
        return offset
    }

    fun applyBottomMargin(bottomOffset: Int) {
        bottomGuideline?.let {
            // The guideline's layout params must be MarginLayoutParams or this throws
            // ClassCastException; reassigning them requests a new layout.
            val marginLayoutParams = (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = bottomOffset
            }
            it.layoutParams = marginLayoutParams
        }
    }

    /**
     * Needs analyticsArguments, so it can be called only after onViewCreated has read
     * ANALYTICS_ARGUMENTS_ARG.
     */
    fun trackEvent(action: String) {
        analytics.dispatchScreen(
            SourceEvent(action, analyticsArguments.controlsClientName)
        )
    }

    fun updateAddress() {
        // A blank message is turned into null so blank and missing titles are handled alike.
        val addressTitle = mainViewModel.message.value?.takeUnless {
            it.isBlank()
        }
        // The road name is shown only with a non-blank title and betterWayView not visible; a null
        // betterWayView counts as not visible. "Main St" with betterWayView gone shows it; with
        // betterWayView visible it is hidden, though the text is still updated.
        val showAddress = !addressTitle.isNullOrBlank() && betterWayView?.isVisible != true
        roadNameView?.isGone = !showAddress
        if (!addressTitle.isNullOrBlank()) {
            roadNameView?.roadNameTextView?.text = addressTitle
        }
    }

    /**
     * Created once per fragment instance, so every use refers to the same Runnable object.
     */
    val updateRunnable: Runnable = ActionRunnable(this)

    fun applyStartMargin(view: View?, show: Boolean) {
        view ?: return
        val isTablet = resources.getBoolean(R.bool.isTablet)
        // Showing gives 80 on a tablet or 24 on a phone, passed through Dimensions.dpToPx; hiding
        // gives 0.
        val startMarginDp =
            if (show) if (isTablet) Dimensions.dpToPx(80) else Dimensions.dpToPx(24) else 0
        val marginLayoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = startMarginDp
        }
        // The margin is set before the ConstraintSet clone below, so the cloned constraints carry
        // the new margin and applyTo does not restore the old one.
        view.layoutParams = marginLayoutParams

        rootLayout?.let { constraintLayout ->
            val constraintSet = ConstraintSet().apply {
                clone(constraintLayout)
                val viewId = view.id
                // On a phone a shown view gets bias 0.5, centring it between its horizontal
                // constraints; otherwise bias 0 pins it to the start side.
                getConstraint(viewId).layout.horizontalBias =
                    if (!isTablet && show) 0.5f else 0f
            }
            constraintSet.applyTo(constraintLayout)
        }
    }

    /**
     * Held in a val so onViewCreated and onDestroyView add and remove the same listener object.
     */
    val layoutChangeListener: View.OnLayoutChangeListener = MapLayoutChangeListener(this)
}
