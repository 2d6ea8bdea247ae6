/*
 * Forwards every tap on the map to the listener's onAction and ignores the tapped point.
 */
package app.map.action

import mapview.ActionListener
import ru.alneria.sdk.map.ScreenPoint
import ru.alneria.sdk.map.TouchEventsObserver

internal class TapObserver(private val listener: ActionListener) : TouchEventsObserver {
        override fun onTap(point: ScreenPoint) {
            listener.onAction()
        }
    }
