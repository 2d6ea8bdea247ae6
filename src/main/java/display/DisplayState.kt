package display

import app.update.UpdateEvent

/** An in-app update event as the action log shows it: one title for all, the event's name, its parameters. */
class DisplayState(event: UpdateEvent) {
    val title: String = "InAppUpdate"
    val subtitle: String = event.eventName
    val params: Map<String, String> = event.getParams()
}
