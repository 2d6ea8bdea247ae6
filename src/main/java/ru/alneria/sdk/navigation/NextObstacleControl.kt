/*
 * Shows the distance to the next obstacle or speed hump ahead on the route, with a matching icon,
 * and hides itself when there is nothing close enough. attachToModel subscribes to the model's
 * channels; each update stores the latest obstacle index, hump index or route point in this view's
 * fields and then reruns checkAndShowControl. That method checks for an obstacle first and a hump
 * second, and calls reset if neither qualifies. A route change clears all stored state, so nothing
 * shows until fresh indexes and a position arrive for the new route.
 */
package ru.alneria.sdk.navigation

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import ru.alneria.sdk.R
import ru.alneria.sdk.routing.Obstacle
import ru.alneria.sdk.routing.RouteDistance
import ru.alneria.sdk.routing.RoutePoint
import ru.alneria.sdk.routing.TransportType
import ru.alneria.sdk.routing.compareTo
import ru.alneria.sdk.routing.meters
import ru.alneria.sdk.routing.minus

internal class NextObstacleControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : NavigationControl(context, attrs, defStyle) {

    private lateinit var textView: TextView

    /**
     * Icon side length: 30 dp converted to pixels for the current display density and truncated to
     * Int. It is used for both icon bounds.
     */
    private val iconSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        30f,
        resources.displayMetrics
    ).toInt()

    /**
     * Inflates the layout into this view and starts hidden. textView must be assigned here because
     * reset and the setters use it.
     */
    init {
        inflate(context, R.layout.dgis_navigator_obstacle_control, this)
        textView = findViewById(R.id.dgisNavigatorObstacleControlTextView)
        visibility = View.GONE
    }

    /**
     * Index into model.route.obstacles from pedestrianObstacleIndexChannel; null means no obstacle
     * is known.
     */
    private var nextObstacleIndex: Int? = null
    private var nextHumpIndex: Int? = null
    private var currentRoutePoint: RoutePoint? = null
    /**
     * Thresholds on the distance ahead, in RouteDistance units. Pedestrian and UNKNOWN transport
     * use the smaller one.
     */
    private val obstacleNotificationDistance = RouteDistance(100000)
    private val pedestrianObstacleNotificationDistance = RouteDistance(50000)

    private val humpNotificationDistance = RouteDistance(100000)

    /**
     * Returns early with reset when no route point or transport type is known. An obstacle that
     * qualifies wins over a hump; the hump is checked only if no obstacle was shown.
     */
    private fun checkAndShowControl(model: Model) {
        if (currentRoutePoint == null) {
            reset()
            return
        }

        // getOrNull turns an out-of-range transport index into null, which hides the control.
        val currentTransportType = model.transportTypeIndex?.let { modelIndex ->
            model.route.transportTypes.getOrNull(modelIndex.toInt())?.transportType
        }

        if (currentTransportType == null) {
            reset()
            return
        }

        // Nearest obstacle handling
        if (nextObstacleIndex != null && (currentTransportType == TransportType.PEDESTRIAN
                    || currentTransportType == TransportType.CAR
                    || currentTransportType == TransportType.UNKNOWN)
        ) {
            val obstacles = model.route.obstacles
            val currentObstacleIndex = nextObstacleIndex!!
            // Checking that it is not outside obstacle to the right
            if (currentObstacleIndex >= 0 && currentObstacleIndex < obstacles.size) {
                val nextObstacle = obstacles[currentObstacleIndex]
                val obstacleRoutePoint = nextObstacle.routePosition.routePoint
                // Only points strictly ahead count; an obstacle at or behind the current point
                // falls through.
                if (obstacleRoutePoint > currentRoutePoint!!) {
                    val difference = obstacleRoutePoint - currentRoutePoint!!
                    // Example: a pedestrian 60000 away does not qualify (not below 50000) and
                    // falls through. Pedestrians never reach the hump branch, so the result is
                    // reset. A car at 60000 qualifies because it is below 100000.
                    val shouldShow = if (currentTransportType == TransportType.PEDESTRIAN || currentTransportType == TransportType.UNKNOWN) {
                        difference < pedestrianObstacleNotificationDistance
                    } else {
                        difference < obstacleNotificationDistance
                    }
                    if (shouldShow) {
                        setDistanceToObstacle(difference)
                        setObstacleIcon(nextObstacle.obstacle)
                        visibility = View.VISIBLE
                        return
                    }
                }
            }
        }

        // Nearest hump handling
        if (nextHumpIndex != null && (currentTransportType == TransportType.CAR || currentTransportType == TransportType.BICYCLE)) {
            val humps = model.route.humps
            val currentHumpIndex = nextHumpIndex!!
            // Checking that it is not outside hump to the right
            if (currentHumpIndex >= 0 && currentHumpIndex < humps.size) {
                val nextHump = humps[currentHumpIndex]
                val humpRoutePoint = nextHump.routePoint
                if (humpRoutePoint > currentRoutePoint!!) {
                    val difference = humpRoutePoint - currentRoutePoint!!
                    if (difference < humpNotificationDistance) {
                        setDistanceToObstacle(difference)
                        setHumpIcon()
                        visibility = View.VISIBLE
                        return
                    }
                }
            }
        }

        // Obstacle or hump is too far
        reset()
    }

    /**
     * Clears the text and icon as well as hiding the view, so a stale label cannot flash when the
     * view is shown again.
     */
    private fun reset() {
        textView.text = ""
        textView.setCompoundDrawables(null, null, null, null)
        visibility = View.GONE
    }

    private fun setDistanceToObstacle(obstacleDistance: RouteDistance) {
        // Converting with toInt truncates fractional meters toward zero.
        val meters = obstacleDistance.meters.toInt()
        textView.text = metersToUiString(meters, context)
    }

    private fun setObstacleIcon(obstacle: Obstacle) {
        // GATE and WICKET share the gate icon; every other obstacle kind gets the barrier icon.
        val resId = when (obstacle) {
            Obstacle.GATE, Obstacle.WICKET -> {
                R.drawable.dgis_ic_gate
            }
            else -> R.drawable.dgis_ic_barrier
        }
        // setCompoundDrawables draws nothing unless bounds are set, hence setBounds. A null
        // drawable leaves the text without an icon.
        val iconDrawable = context?.let { ContextCompat.getDrawable(it, resId) }
        iconDrawable?.setBounds(0, 0, iconSize, iconSize)
        textView.setCompoundDrawables(iconDrawable, null, null, null)
    }

    private fun setHumpIcon() {
        val resId = R.drawable.dgis_ic_hump
        val iconDrawable = context?.let { ContextCompat.getDrawable(it, resId) }
        iconDrawable?.setBounds(0, 0, iconSize, iconSize)
        textView.setCompoundDrawables(iconDrawable, null, null, null)
    }

    override fun attachToModel(model: Model) {
        // Loss of location dims the label to 0.6 alpha rather than hiding it.
        closeables.add(model.locationAvailableChannel.connect { isAvailable ->
            textView.alpha = if (isAvailable) 1.0f else 0.6f
        })
        // Stored indexes and the route point refer to the old route, so they are dropped here.
        closeables.add(model.routeChannel.connect {
            reset()
            nextObstacleIndex = null
            nextHumpIndex = null
            currentRoutePoint = null
        })
        closeables.add(model.pedestrianObstacleIndexChannel.connect { modelIndex ->
            nextObstacleIndex = modelIndex?.toInt()
            checkAndShowControl(model)
        })
        closeables.add(model.humpIndexChannel.connect { modelIndex ->
            nextHumpIndex = modelIndex?.toInt()
            checkAndShowControl(model)
        })
        // A null position hides the control directly, without going through checkAndShowControl.
        closeables.add(model.routePositionChannel.connect { routePosition ->
            if (routePosition == null) {
                currentRoutePoint = null
                reset()
            } else {
                currentRoutePoint = routePosition.routePoint
                checkAndShowControl(model)
            }
        })
        // The emitted value is ignored; checkAndShowControl reads model.transportTypeIndex itself.
        closeables.add(model.transportTypeIndexChannel.connect {
            checkAndShowControl(model)
        })
    }
}
