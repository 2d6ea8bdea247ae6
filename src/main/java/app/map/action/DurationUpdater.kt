/*
 * Stores the remaining duration in seconds on the presenter and sends one event with the current
 * distance, that time, the navigation-started flag and the measure system.
 */
package app.map.action

import app.map.marker.NavigatorDistanceAndDuration
import ru.alneria.sdk.Duration

internal class DurationUpdater(private val owner: NavigationRoutePresenter) : (Duration?) -> Unit {
        override fun invoke(value: Duration?) {
            t11.a_2.a.o("::2GIS duration.inMinutes: ${value?.inMinutes}, duration.inHours: ${value?.inHours}")
            // A null duration sets elapsedTime to null.
            owner.elapsedTime = value?.inSeconds
            owner.updateAndLogTimeAndDistance.onEvent(
                NavigatorDistanceAndDuration(
                    owner.currentDistance,
                    owner.elapsedTime,
                    owner.isStartedNavigation,
                    owner.measureSystem,
                )
            )
        }
    }
