package app.actions3

import events.Event
import lj.w_2

/**
 * Source of Event items, exposed through observeItems as a w_2 stream.
 */
interface EventSource {
    fun observeItems(): w_2<Event>
}
