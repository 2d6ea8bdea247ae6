package app.actions3

import events.Event
import lj.a_2

/**
 * Processes one Event and returns an a_2, like CompletableAction.execute.
 */
interface EventProcessor {

    fun process(event: Event): a_2
}
