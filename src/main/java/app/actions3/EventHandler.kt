package app.actions3

import events.Event

/**
 * Handles a single Event; nothing is returned to the caller.
 */
interface EventHandler {
    fun handle(event: Event)
}
