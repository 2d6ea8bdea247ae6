package app.changestatus

import app.activeorder.GetActiveOrderObservableUseCase
import app.activeorder.GetAssignedTimerObservableUseCase
import app.activeorder.TimerState
import app.activeorder.TimerType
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
        getActiveOrderObservableUseCase.execute(orderId).n0 {
            // True only for an assigned price timer; any other state gives false.
            getAssignedTimerObservableUseCase.execute(orderId)
                .R { timerState ->
                    timerState is TimerState.Assigned && timerState.timer.timerType == TimerType.PRICE_TIMER
                }.u()
        }
}
