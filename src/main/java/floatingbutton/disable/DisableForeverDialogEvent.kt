/*
 * Analytics event for the disable-forever dialog that sends the chosen action's name under the
 * "action" parameter.
 */
package floatingbutton.disable

import analytics4.VersionedEvent
import mk.g0_2

class DisableForeverDialogEvent(action: FloatingButtonAction) : VersionedEvent(
    "Floating Button - Disable Forever Dialog - Action",
    eventParameters = g0_2.e0("action" to action.actionName)
)
