/*
 * On each route position, stores the distance travelled and the distance left and updates
 * progress. It then builds the colour stops of the traffic bar and sends the distance-and-duration
 * event. The delegate keeps state across calls: the last passed distance, and an offset that grows
 * when the passed distance falls back to zero, so the bar keeps counting from where it was.
 */
package app.map.action

import app.map.marker.NavigatorDistanceAndDuration
import app.route.traffic.distanceAt
import app.route.traffic.endDistance
import app.navigator.impl.TrafficSituationModel as TrafficGradient
import ru.zennomex.driver.R
import ru.alneria.sdk.navigation.Model
import ru.alneria.sdk.navigation.RoutePosition
import ru.alneria.sdk.routing.TrafficSpeedColor
import ru.alneria.sdk.routing.meters

internal class RouteDistanceUpdater(private val owner: NavigationRoutePresenter, private val model: Model) : (RoutePosition?) -> Unit {
        override fun invoke(it: RoutePosition?) {
            val startDistanceMeters = it?.routePoint?.distance?.meters
            owner.startDistance = startDistanceMeters?.toInt()
            owner.updateRemainingDistance()

            // Remaining distance is route length minus distance travelled; a null position leaves
            // it null and skips the progress update.
            owner.currentDistance = startDistanceMeters?.let { startDistance ->
                owner.updateNavigationProgress(model, it)
                (model.route.trafficRoute.routeLength.meters - startDistance).toInt()
            }

            // colour stops of the traffic bar: passed part first, then the traffic ahead
            val delegate = owner.trafficSituationDelegate
            // startDistance is scaled by 1000 before it is compared with the colour entries' end
            // distances; null counts as 0.
            val passedDistance = (owner.startDistance ?: 0) * 1000
            val colorEntries = model.route.trafficRoute.traffic.speedColors.entries
            if (colorEntries.isNotEmpty()) {
                val lastEntry = colorEntries.last()
                // When the passed distance drops to zero after a non-zero value, that old value is
                // added to the offset; example: last 5000 then 0 raises an offset of 0 to 5000.
                if (passedDistance == 0) {
                    val previousDistance = delegate.lastPassedDistance
                    if (previousDistance != 0) {
                        delegate.distanceOffset += previousDistance
                    }
                }
                delegate.lastPassedDistance = passedDistance
                val passed = (delegate.distanceOffset + passedDistance).toFloat()
                val total = (lastEntry.endDistance() + delegate.distanceOffset).toFloat()
                // Example: offset 0, passed 2000 and a last entry ending at 8000 give a progress
                // of 0.25.
                val progress = passed / total
                val currentColor = colorEntries.firstOrNull { entry -> passedDistance < entry.endDistance() }?.value
                    ?: TrafficSpeedColor.UNDEFINED
                // The first two stops make a hard edge at progress: background colour up to it,
                // then the colour of the entry being crossed.
                val stops = mutableListOf(
                    Pair(progress, R.color.wilhelm_bg_secondary),
                    Pair(1e-11f + progress, delegate.getColorRes(currentColor))
                )
                // Each entry adds stops at its 10% and 90% points, but only those still ahead of
                // the passed distance.
                for (entry in colorEntries) {
                    val entryStart = delegate.distanceOffset + entry.distanceAt(0.1f)
                    if (entryStart > passed) {
                        stops.add(Pair(entryStart / total, delegate.getColorRes(entry.value)))
                    }
                    val entryEnd = delegate.distanceOffset + entry.distanceAt(0.9f)
                    if (entryEnd > passed) {
                        stops.add(Pair(entryEnd / total, delegate.getColorRes(entry.value)))
                    }
                }
                // progress * 2 - 1 maps 0..1 onto -1..1; 0.25 gives -0.5. An empty colour list
                // skips the bar but still sends the event below.
                delegate.events.onNext(TrafficGradient(stops, progress * 2 - 1.0f))
            }
            owner.updateAndLogTimeAndDistance.onEvent(
                NavigatorDistanceAndDuration(
                    owner.currentDistance,
                    owner.elapsedTime,
                    owner.isStartedNavigation,
                    owner.measureSystem,
                )
            )
            owner.updateDistanceWarning(false)
        }
    }
