/*
 * Declares observe, which returns an o_2 of Unit, and clear.
 */
package event.source

import lj.o_2

/**
 * Источник событий.
 */
interface EventChannel {
    fun observe(): o_2<Unit>
    fun clear()
}
