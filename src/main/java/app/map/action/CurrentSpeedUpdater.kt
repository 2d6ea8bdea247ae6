/*
 * Turns each location's ground speed into km/h and stores it on the fragment. It then pairs that
 * speed with the last stored limit to dispatch a SpeedLimit point event and feed the over-speed
 * tracker.
 */
package app.map.action

import app.route.event.SpeedLimit
import driver.navigation.PointEvent
import ru.alneria.sdk.positioning.Location

internal class CurrentSpeedUpdater(private val owner: NavigationRouteFragment) : (Location?) -> Unit {
        override fun invoke(it: Location?) {
            val speedValue = it?.groundSpeed?.value
            t11.a_2.a.a("::2GIS current speed limit $speedValue")
            // m/s to km/h
            owner.lastTrafficLevel = speedValue?.let { (it.toFloat() * 3.6f).toInt() }
            val maxSpeedLimit = owner.lastSpeedLimit
            val currentSpeed = owner.lastTrafficLevel
            t11.a_2.a.a("::2GIS maxSpeedLimit: $maxSpeedLimit, currentSpeed: $currentSpeed")
            // No limit, a zero limit or an unknown speed dispatches null instead of a SpeedLimit.
            val speedLimit = if (maxSpeedLimit == null || maxSpeedLimit == 0 || currentSpeed == null) {
                null
            } else {
                SpeedLimit(maxSpeedLimit = maxSpeedLimit, currentSpeed = currentSpeed)
            }

            owner.featureMediator.dispatch(PointEvent.SpeedLimit(speedLimit))
            // The tracker gets 0 for whichever value is missing.
            owner.overSpeedCounterTrackerUseCase.track(currentSpeed = currentSpeed ?: 0, maxSpeedLimit = maxSpeedLimit ?: 0)
        }
    }
