package app.changestatus

import activeorder.domain.GetActiveOrderObservableUseCase
import activeorder.domain.GetAssignedTimerObservableUseCase
import app.usecase.BooleanStringQuery
import javax.inject.Inject
import lj.o_2

internal class VisibilityByOrderStateUseCase @Inject constructor(
    private val getActiveOrderObservableUseCase: GetActiveOrderObservableUseCase,
    private val getAssignedTimerObservableUseCase: GetAssignedTimerObservableUseCase,
) : BooleanStringQuery {

    /**
     * The active order only drives re-evaluation; its value is unused and the timer is looked up
     * by orderId.
     */
    override fun execute(orderId: String): o_2<Boolean> =
        o_2.of(getActiveOrderObservableUseCase.execute(orderId)).n0 {
            // True only for an assigned price timer (a timer that is not the pre-order's); any
            // other state gives false.
            o_2.of(getAssignedTimerObservableUseCase.execute(orderId))
                .R { timerState ->
                    timerState.value?.isPreOrder == false
                }.u()
        }
}
