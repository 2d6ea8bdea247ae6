/*
 * Declares only observe, which returns an o_2 of Unit, and no clear.
 */
package event.source

import lj.o_2

/**
 * Источник событий.
 */
interface EventSource {
    fun observe(): o_2<Unit>
}
