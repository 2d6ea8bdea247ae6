/*
 * Fragment that shows a set of map control buttons and wires each one the arguments ask for.
 * onAttach injects dependencies from the application's component holder and then creates a
 * MapLogoViewModel. onViewCreated reads three required arguments, hides buttons whose state is
 * absent from the controls list, attaches click handlers for the present ones, and postpones the
 * enter transition until the view is laid out. The view model then drives the bottom line's margin
 * and the container's visibility and alpha, and it is started and stopped with the fragment, while
 * logAnalyticsEvent sends a SourceEvent tagged with the client name from the arguments.
 */
package app.ui.controls

import analytics4.Tracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.mapcontrols.MapControlsComponent
import app.di.mapcontrols.MapControlsComponentProvider
import app.di.mapcontrols.MapControlsDependencies
import app.analytics5.EventSink
import app.order.analytics2.ControlsClientInfo
import app.order.analytics2.SourceEvent
import app.state2.OrderState
import app.state2.ParcelableState
import feature.FeatureMediator
import javax.inject.Inject
import livedata.observeData
import mapoverlay.MapLogoViewModel
import orderfilter.requireDrawable
import ru.zennomex.driver.R
import ru.zennomex.driver.core.di.dependency.HasComponentDependencies
import ru.zennomex.driver.wilhelm.design.system.buttons.DoubleFloatingButtonView
import ru.zennomex.driver.wilhelm.design.system.buttons.DoubleFloatingButtonView.ActionButtonData
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException
import ui.sheet.BottomSheetEvent

class ControlsFragment : Fragment(R.layout.controls_controls_fragment) {

    @Inject
    lateinit var analytics: Tracker

    @Inject
    lateinit var supportLog: EventSink

    @Inject
    lateinit var featureMediator: FeatureMediator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onViewCreated from the arguments; calling logAnalyticsEvent before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsArguments: ControlsClientInfo

    /**
     * View references are filled in onViewCreated and cleared in onDestroyView, so they are null
     * whenever no view exists.
     */
    private var container: View? = null
    private var backButton: View? = null
    private var helpButton: View? = null
    private var zoomButton: DoubleFloatingButtonView? = null
    private var locationButton: View? = null
    private var mapLayersButton: View? = null
    private var bottomLine: View? = null

    override fun onAttach(context: Context) {
        val applicationContext = context.applicationContext
        // The application must implement HasComponentDependencies and expose
        // MapControlsDependencies, otherwise these casts throw ClassCastException.
        val dependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .dependencies as MapControlsDependencies
        (applicationContext.applicationContext as HasComponentDependencies<*>)
            .componentHolder
            .getComponent(MapControlsComponent::class.java, MapControlsComponentProvider(dependencies))
            .injectRouteDetails(this)
        // Injection runs before super.onAttach, so viewModelFactory and the other injected fields
        // are already set when the view model is created next.
        super.onAttach(context)

        // Scoped to this fragment, so the same view model is returned when the fragment's view is
        // re-created.
        viewsPropertiesViewModel = ViewModelProvider(this, viewModelFactory)[MapLogoViewModel::class.java]
    }

    /**
     * The fragment can outlive its view, so the references are dropped here and the null-safe
     * calls on them become no-ops.
     */
    override fun onDestroyView() {
        container = null
        backButton = null
        helpButton = null

        zoomButton = null

        locationButton = null
        mapLayersButton = null
        bottomLine = null

        super.onDestroyView()
    }

    /**
     * Started after super.onStart and stopped before super.onStop, so the view model is active
     * only while the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        viewsPropertiesViewModel.onStart()
    }

    override fun onStop() {
        viewsPropertiesViewModel.onStop()
        super.onStop()
    }

    /**
     * States passed in CONTROLS_ARG; each one selects a button to show and wire.
     */
    private lateinit var controls: List<ParcelableState>

    // кнопки макета и соответствующие им контролы
    private lateinit var viewsWithControls: List<Pair<View?, OrderState>>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        container = view.findViewById(R.id.container)
        // Each required argument is read with a safe cast, so a missing key or a value of the
        // wrong type throws FragmentArgumentMissingException.
        analyticsArguments = requireArguments()[ANALYTICS_ARGUMENTS_ARG] as? ControlsClientInfo
            ?: throw FragmentArgumentMissingException(ANALYTICS_ARGUMENTS_ARG)
        backButton = view.findViewById(R.id.backButton)
        helpButton = view.findViewById(R.id.helpButton)
        zoomButton = view.findViewById(R.id.zoomButton)
        locationButton = view.findViewById(R.id.locationButton)
        mapLayersButton = view.findViewById(R.id.mapLayersButton)
        bottomLine = view.findViewById(R.id.bottomLine)

        // This pairing must agree with the when below: back Idle, help Ready, zoom Error, location
        // Empty, layers Loading.
        viewsWithControls = listOf(
            backButton to OrderState.IdleState,
            helpButton to OrderState.ReadyState,
            zoomButton to OrderState.ErrorState,
            locationButton to OrderState.EmptyState,
            mapLayersButton to OrderState.LoadingState
        )
        zoomButton?.run {
            isTransitionGroup = true
            // Becomes the simple class name of the enter transition, or null when none is set.
            transitionName = enterTransition?.javaClass?.simpleName
        }

        // The cast checks only that the value is a List; element types are not verified here.
        controls = requireArguments()[CONTROLS_ARG] as? List<ParcelableState>
            ?: throw FragmentArgumentMissingException(CONTROLS_ARG)

        // Membership uses equals, and hidden buttons become INVISIBLE so they keep their space;
        // for example, controls [IdleState, ErrorState] leaves back and zoom visible and hides
        // help, location and layers.
        viewsWithControls.forEach { (button, control) ->
            button?.isInvisible = control !in controls
        }

        // Each present state attaches its handler, and a repeated state only sets the listener
        // again; back and layers share one listener type and help and location another, told apart
        // by index 0 or 1.
        controls.forEach {
            when (it) {
                is OrderState.IdleState ->
                    backButton?.setOnClickListener(MapControlBackOrLayersListener(this, 0))
                is OrderState.ReadyState ->
                    helpButton?.setOnClickListener(MapControlHelpOrLocationListener(this, 0))
                is OrderState.LoadingState ->
                    mapLayersButton?.setOnClickListener(MapControlBackOrLayersListener(this, 1))
                is OrderState.EmptyState ->
                    locationButton?.setOnClickListener(MapControlHelpOrLocationListener(this, 1))
                is OrderState.ErrorState -> zoomButton?.let { button ->
                    button.setActionButtons(
                        ActionButtonData(
                            button.context
                                .requireDrawable(R.drawable.wilhelm_plus)
                        ) {
                            // Plus action; the minus action below mirrors it with a zoom-out log
                            // entry and BottomSheetEvent.Settling.
                            supportLog.logUserEvent(R.string.log_map_controls_zoom_in_click)
                            featureMediator.onResult(BottomSheetEvent.Dragging)
                        },
                        ActionButtonData(
                            button.context
                                .requireDrawable(R.drawable.wilhelm_minus)
                        ) {
                            supportLog.logUserEvent(R.string.log_map_controls_zoom_out_click)
                            featureMediator.onResult(BottomSheetEvent.Settling)
                        })
                }
                // Other states get no control.
                else -> Unit
            }
        }

        // This initial margin holds until bottomPadding emits, after which the observed value
        // replaces it.
        val bottomOffset = requireArguments()[BOTTOM_OFFSET_ARG] as? Int
            ?: throw FragmentArgumentMissingException(BOTTOM_OFFSET_ARG)
        setBottomMargin(bottomOffset)
        // The enter transition runs on a laid-out view: it starts at once if layout is done with
        // none pending, otherwise on the first layout change, whose listener removes itself so it
        // fires once.
        postponeEnterTransition()
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            startPostponedEnterTransition()
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    startPostponedEnterTransition()
                }
            })
        }
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        viewsPropertiesViewModel.bottomPadding.observeData(viewLifecycleOwner) {
            setBottomMargin(it)
        }
        viewsPropertiesViewModel.mapState.observeData(viewLifecycleOwner) {
            container?.run {
                // A hidden container still receives the alpha value, so it reappears with the
                // latest alpha.
                isInvisible = !it.visible
                alpha = it.alpha
            }
        }
    }

    /**
     * Does nothing without a bottomLine; its layout params must be MarginLayoutParams or
     * updateLayoutParams throws.
     */
    private fun setBottomMargin(bottomMargin: Int) {
        bottomLine?.run {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                this.bottomMargin = bottomMargin
            }
        }
    }

    /**
     * Pairs the event name with the client name from the arguments, so onViewCreated must have run
     * first.
     */
    fun logAnalyticsEvent(eventName: String) {
        analytics.dispatchScreen(
            SourceEvent(
                eventName,
                analyticsArguments.controlsClientName
            )
        )
    }

    /**
     * Assigned in onAttach, so it is ready before onViewCreated, onStart and onStop use it.
     */
    private lateinit var viewsPropertiesViewModel: MapLogoViewModel

    /**
     * Keys under which the creator must put the analytics info, the controls list and the bottom
     * offset as an Int.
     */
    companion object {
        private const val ANALYTICS_ARGUMENTS_ARG = "ANALYTICS_ARGUMENTS_ARG"
        private const val CONTROLS_ARG = "CONTROLS_ARG"
        private const val BOTTOM_OFFSET_ARG = "BOTTOM_OFFSET_ARG"
    }
}
