/*
 * Shows map controls over an active order. The arguments choose which controls are shown, the
 * bottom margin and the analytics client name. On attach, the fragment is injected through the
 * application's component registry. In onViewCreated it reads the arguments, hides the controls
 * that were not requested and wires clicks for the requested ones. It then observes the view
 * model, which keeps updating the margin, the container visibility and the alerts badge. View
 * references and the layout listener are released in onDestroyView. The view model is started and
 * stopped with the fragment.
 */
package app.activeorder.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import analytics4.Tracker
import app.analytics5.EventSink
import app.di26.HasComponentDependencies
import app.di.mapcontrols.MapControlsDependencies
import app.di.mapcontrols.MapControlsComponentProvider
import app.di.mapcontrols.MapControlsInjector
import app.layout.FragmentLayoutChangeListener
import livedata.observeData
import app.listeners.CombinedListener
import app.order.analytics2.ControlsClientInfo
import app.order.analytics2.SourceEvent
import app.state2.DriverState
import app.state2.OrderState
import app.state2.ParcelableState
import utils.CastHelper
import javax.inject.Inject
import mapoverlay.MapLogoViewModel
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.CounterImageView
import ru.zennomex.driver.wilhelm.design.system.utils.FragmentArgumentMissingException

class ActiveOrderControlsFragment : Fragment(R.layout.active_order_controls_fragment) {

    /**
     * View references are set in onViewCreated and cleared in onDestroyView, so they are null
     * outside the view's lifetime.
     */
    private var backButton: View? = null
    private var container: View? = null
    private var locationButton: View? = null
    private var bottomLine: View? = null
    private var alertsImageView: CounterImageView? = null

    private lateinit var analyticsArguments: ControlsClientInfo
    private lateinit var controls: List<ParcelableState>
    /**
     * Pairs each control view with the state that requests it, and drives its visibility.
     */
    private lateinit var viewsWithControls: List<Pair<View?, ParcelableState>>

    @Inject
    lateinit var analytics: Tracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var featureMediator: CombinedListener

    @Inject
    lateinit var supportLog: EventSink

    /**
     * The view model is created on first access, which must come after onAttach has injected
     * viewModelFactory.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[MapLogoViewModel::class.java] }

    /**
     * Does nothing while bottomLine is null, for example before onViewCreated or after
     * onDestroyView.
     */
    fun setBottomMargin(offset: Int) {
        bottomLine?.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = offset }
    }

    /**
     * analyticsArguments must already be set from the arguments in onViewCreated, or this throws.
     */
    private fun trackScreenEvent(screenName: String) {
        analytics.dispatchScreen(
            SourceEvent(
                eventName = screenName,
                controlsClientName = analyticsArguments.controlsClientName
            )
        )
    }

    /**
     * Injection happens before super.onAttach, so the injected fields are ready for every later
     * callback.
     */
    override fun onAttach(context: Context) {
        val applicationContext = context.applicationContext
        val dependencies = (applicationContext.applicationContext as HasComponentDependencies<*>)
            .dependencies as MapControlsDependencies
        (CastHelper.cast(
            applicationContext,
            "context",
            "null cannot be cast to non-null type ru.zennomex.driver.core.di.dependency.HasComponentDependencies<*>"
        ) as HasComponentDependencies<*>)
            .componentRegistry
            .requireInjector(MapControlsInjector::class.java, MapControlsComponentProvider(dependencies))
            .injectQrScanner(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        backButton = null
        container?.removeOnLayoutChangeListener(layoutChangeListener)
        container = null
        locationButton = null
        bottomLine = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // onStart and onStop mirror each other, so the view model runs only while the fragment is
        // started.
        viewModel.onStart()
    }

    override fun onStop() {
        viewModel.onStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        alertsImageView = view.findViewById(R.id.alertsImageView)
        container = view.findViewById(R.id.container)
        // A missing argument, or one that is not a ControlsClientInfo, throws
        // FragmentArgumentMissingException.
        analyticsArguments = requireArguments().get(ANALYTICS_ARGUMENTS_ARG) as? ControlsClientInfo
            ?: throw FragmentArgumentMissingException(ANALYTICS_ARGUMENTS_ARG)
        backButton = view.findViewById(R.id.backButton)
        view.findViewById<View>(R.id.routeButtonView).setOnClickListener {
        }
        locationButton = view.findViewById(R.id.locationButton)
        bottomLine = view.findViewById(R.id.bottomLine)
        viewsWithControls = listOf(
            alertsImageView to DriverState.DefaultState,
            backButton to OrderState.IdleState,
            locationButton to OrderState.EmptyState
        )

        // The as? check only confirms that the value is a List; the element types are not checked.
        controls = requireArguments().get(CONTROLS_ARG) as? List<ParcelableState>
            ?: throw FragmentArgumentMissingException(CONTROLS_ARG)

        // Controls that were not requested keep their place but are not shown
        viewsWithControls.forEach { (view, control) ->
            view?.isInvisible = !controls.contains(control)
        }

        // Only requested controls get click listeners, and any other state is ignored. For
        // example, controls = [IdleState] makes only the back button visible and clickable, while
        // the alerts and location views stay invisible but keep their space.
        controls.forEach { control ->
            when (control) {
                is DriverState.DefaultState -> alertsImageView?.setOnClickListener {
                }
                is OrderState.IdleState -> backButton?.setOnClickListener {
                }
                is OrderState.EmptyState -> locationButton?.setOnClickListener {
                }
                else -> Unit
            }
        }

        // This offset applies until the view model's bottomPadding emits a value, which then
        // replaces it.
        val bottomOffset = requireArguments().get(BOTTOM_OFFSET_ARG) as? Int
            ?: throw FragmentArgumentMissingException(BOTTOM_OFFSET_ARG)
        setBottomMargin(bottomOffset)
        // The enter transition waits for the first layout, so it starts with views measured and
        // the margin applied.
        postponeEnterTransition()
        view.doOnLayout { startPostponedEnterTransition() }

        viewModel.run {
            // distinctUntilChanged skips repeated equal values, so the margin is reset only when
            // the offset changes.
            bottomPadding.distinctUntilChanged().observeData(viewLifecycleOwner) { offset -> setBottomMargin(offset) }

            mapState.distinctUntilChanged().observeData(viewLifecycleOwner) { params ->
                container?.run {
                    isInvisible = !params.visible
                    alpha = params.alpha
                }
            }

            // This sets the alerts icon's visibility directly, overriding what the controls list
            // chose for it.
            selectedAddress.distinctUntilChanged().observeData(viewLifecycleOwner) { params ->
                alertsImageView?.run {
                    isVisible = params.isVisible
                    counterBadge.setCount(params.counter, params.isUnread)
                }
            }
        }

        // Added last and removed in onDestroyView, so the listener is attached only while the view
        // exists.
        container?.addOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Kept as a single field so that the instance removed in onDestroyView is the same one that
     * was added.
     */
    private val layoutChangeListener: View.OnLayoutChangeListener = FragmentLayoutChangeListener(this)

    private companion object {
        const val ANALYTICS_ARGUMENTS_ARG = "ANALYTICS_ARGUMENTS_ARG"
        const val CONTROLS_ARG = "CONTROLS_ARG"
        const val BOTTOM_OFFSET_ARG = "BOTTOM_OFFSET_ARG"
    }
}
