/*
 * Event with no properties, exposed as one shared instance.
 */
package spin.analytics

import analytics4.VersionedEvent

class TapOutsideDialogEvent : VersionedEvent(
    "Spin The City - Dialog - Tap Outside"
) {
    companion object {
        val TAP_OUTSIDE = TapOutsideDialogEvent()
    }
}
