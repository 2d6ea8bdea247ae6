/*
 * Reduces the repository's active order events to bare Unit signals, keeping only events of type
 * ActiveOrderBase.UnknownType, and wraps that stream in lj.o_2.
 */
package activeorder.data

import activeorder.domain.ObserveActiveOrderEventsUseCase
import activeorder.events.ActiveOrderBase
import activeorder.events.ActiveOrderEventsRepository
import io.reactivex.Observable

class ActiveOrderEventsObserver(
    private val activeOrderEventsRepository: ActiveOrderEventsRepository
) : ObserveActiveOrderEventsUseCase {

    override fun observe(): lj.o_2<Unit> = lj.o_2.of(activeOrderEventsRepository.observe()
        .filter(ActiveOrderBase.UnknownType::class.java::isInstance)
        .map { Unit })
}
