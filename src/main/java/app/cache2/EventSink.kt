/*
 * Contract for storing SheetState values and getting them back as an o_2.
 */
package app.cache2

import lj.o_2
import ride.order.state.SheetState

interface EventSink {
    fun store(state: SheetState)

    fun observe(): o_2<SheetState>
}
