package app.cache2

import lj.o_2
import ride.order.state.SheetState

/** The active order screen's sheet states: observers get the latest stored state, then each new one. */
class ActiveOrderUiEventsRepositoryImpl : EventSink {

    private val states = jk.a_2<SheetState>()

    override fun store(state: SheetState) {
        states.f(state)
    }

    override fun observe(): o_2<SheetState> = states
}
