/*
 * Builds a navigation control panel from one of two layouts, chosen by free-roam state, and
 * decides which camera, lanes and extra maneuver sub-controls are shown. A layout is inflated on
 * attach from defaultState. It is inflated again when the model's state channel or a configuration
 * change reports a different free-roam flag or orientation. Visibility flags from each child's
 * visibilityChannel and the route's transport types all feed updateControlsVisibility, which sets
 * the final visibilities. Child subscriptions are kept in localCloseables and closed whenever the
 * layout is replaced, while model subscriptions go to closeables.
 */
package ru.alneria.sdk.navigation

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View

import ru.alneria.sdk.R
import ru.alneria.sdk.routing.TransportType

/**
 * Default controls.
 *
 * Can be used instead of single [NavigationControl] instances.
 */
@Suppress("UNUSED_PARAMETER")
public class DefaultNavigationControls @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NavigationControl(context, attrs, defStyle) {

    public var defaultState: State = State.NAVIGATION
        set(value) {
            // onAttachedToWindow reads this value to pick the first layout, so changing it after
            // attach would have no effect.
            check(!isAttachedToWindow)
            {
                "defaultMode property cannot be set after the view is attached to window!"
            }

            field = value
        }

    /**
     * Together with isFreeRoam, records which layout is currently inflated; both stay null until
     * the first inflation.
     */
    private var orientation: Int? = null
    private var isFreeRoam: Boolean? = null
    private var isCarOrPublicRoute: Boolean = true
    private val localCloseables = mutableListOf<AutoCloseable>()
    private var lanesControlVisible: Boolean = false
    private var cameraControlVisible: Boolean = false
    private var additionalManeuverControlVisible: Boolean = false

    private fun inflateLayout(orientation: Int, isFreeRoam: Boolean?) {
        // A null flag, as when no model state exists during a configuration change, keeps the
        // current layout.
        if (isFreeRoam == null) {
            return
        }
        // For example, with the same orientation and isFreeRoam changing from true to false, the
        // layout is rebuilt; identical values keep the existing views.
        val willBeInflated = this.orientation == null
                || this.orientation != orientation
                || this.isFreeRoam != isFreeRoam
        if (willBeInflated) {
            // Teardown runs only when a layout already exists; resetting the flags stops stale
            // values from removed children affecting the new ones.
            if (this.orientation != null && this.isFreeRoam != null) {
                removeAllViews()
                localCloseables.forEach { it.close() }
                localCloseables.clear()
                lanesControlVisible = false
                cameraControlVisible = false
                additionalManeuverControlVisible = false
            }
            val layoutId = if (isFreeRoam) {
                R.layout.dgis_free_roam_default_navigation_controls
            } else {
                R.layout.dgis_default_navigation_controls
            }
            inflate(context, layoutId, this@DefaultNavigationControls)

            this.orientation = orientation
            this.isFreeRoam = isFreeRoam

            updateControlsVisibility()

            findViewById<LanesControl?>(R.id.lanesControl)?.let {
                localCloseables += it.visibilityChannel.connect { visibility ->
                    lanesControlVisible = visibility
                    updateControlsVisibility()
                }
            }

            findViewById<CameraControl?>(R.id.cameraControl)?.let {
                localCloseables += it.visibilityChannel.connect { visibility ->
                    cameraControlVisible = visibility
                    updateControlsVisibility()
                }
            }

            findViewById<AdditionalManeuverControl?>(R.id.additionalManeuverControl)?.let {
                localCloseables += it.visibilityChannel.connect { visibility ->
                    additionalManeuverControlVisible = visibility
                    updateControlsVisibility()
                }
            }
        }
    }

    private fun onRoute(routeInfo: RouteInfo) {
        // True if any route section uses car or public transport; this gates the speeds control
        // and the camera control.
        isCarOrPublicRoute =
            with(routeInfo.trafficRoute.route.transportTypes.entries) {
                any { it.value == TransportType.CAR || it.value == TransportType.PUBLIC }
            }
        findViewById<SpeedsInfoControl?>(R.id.speedsInfoControl)?.let {
            it.visibility = if (isCarOrPublicRoute)
                View.VISIBLE
            else
                View.INVISIBLE
        }
        updateControlsVisibility()
    }

    private fun onStateChanged(state: State) {
        inflateLayout(resources.configuration.orientation, state.isFreeRoamState())
    }

    private fun updateControlsVisibility() {
        val cameraControl = findViewById<View>(R.id.cameraControl)
        val lanesControl = findViewById<View>(R.id.lanesControl)
        val maneuverControl = findViewById<View?>(R.id.additionalManeuverControl)

        // The camera wins over the lanes: with the camera flag set on a car route, the lanes stay
        // invisible even if lanesControlVisible is true.
        val showCameraControl = cameraControlVisible && isCarOrPublicRoute
        cameraControl.visibility = if (showCameraControl) VISIBLE else INVISIBLE
        lanesControl.visibility =
            if (!showCameraControl && lanesControlVisible) VISIBLE else INVISIBLE

        if (maneuverControl != null) {
            // In landscape the maneuver control is visible only when its own flag is set and
            // neither the camera nor the lanes flag applies; a null orientation takes the else
            // branch.
            val visibility = when (orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    when {
                        !additionalManeuverControlVisible -> GONE
                        showCameraControl -> GONE
                        lanesControlVisible -> GONE
                        else -> VISIBLE
                    }
                }
                else -> {
                    if (additionalManeuverControlVisible) VISIBLE else GONE
                }
            }
            maneuverControl.visibility = visibility
        }
    }

    override fun attachToModel(model: Model) {
        closeables +=
            model.stateChannel.connect(::onStateChanged)
        closeables +=
            model.routeChannel.connect(::onRoute)
    }

    override fun onAttachedToWindow() {
        // Runs before any model state is known, so defaultState decides between the free-roam and
        // regular layout.
        inflateLayout(resources.configuration.orientation, defaultState.isFreeRoamState())
        super.onAttachedToWindow()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val rrControl = findViewById<RemainingRouteInfoControl?>(
            R.id.remainingRouteInfoControl
        )
        // Reinflation replaces the remaining-route control, so its duration value is saved here
        // and copied onto the new instance afterwards.
        val time = rrControl?.durationAsDateTime
        newConfig.orientation.let { newOrientation ->
            val isFreeRoam = model?.state?.let { it.isFreeRoamState() }
            inflateLayout(newOrientation, isFreeRoam)
            // Re-applies the route-based visibility to views that may have just been inflated.
            model?.let { onRoute(it.route) }
        }

        time?.let {
            findViewById<RemainingRouteInfoControl?>(R.id.remainingRouteInfoControl)
                ?.durationAsDateTime = it
        }
    }
}
