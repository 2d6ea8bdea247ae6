package app.cache2

import activeorder.events.ActiveOrderEventsRepository
import lj.o_2
import ride.order.state.SheetState

/**
 * The active order screen's sheet states: observers get the latest stored state, then each new one. They are the
 * screen's events too (ActiveOrderEventsRepository), as the active order's component hands them on.
 */
class ActiveOrderUiEventsRepositoryImpl : EventSink, ActiveOrderEventsRepository {

    private val states = jk.a_2<SheetState>()

    override fun store(state: SheetState) {
        states.f(state)
    }

    override fun observe(): o_2<SheetState> = states
}
