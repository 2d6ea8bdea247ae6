/*
 * Supplies the priority motivation dialog data. It takes targetSum from EarningsApi, applies m0
 * with a new-thread scheduler and then E, and maps the result to nullable dialog data with
 * ValueMapper.MAPPER_29.
 */
package robot.mode

import app.map.visibility.ValueMapper
import app.network.api.EarningsApi
import schedulers.SchedulerProvider
import lj.w_2
import observers.PriorityMotivationDataSource
import orders.model.PriorityMotivationDialogData
import ru.zennomex.api.v3.model.EarningsPopupData

class PriorityMotivationApi(
    private val api: EarningsApi,
    private val schedulerProvider: SchedulerProvider
) : PriorityMotivationDataSource {

    override fun getDialogData(): w_2<PriorityMotivationDialogData?> = api.targetSum
        .m0(schedulerProvider.newThread())
        .E()
        .q(ValueMapper.MAPPER_29 as io.reactivex.functions.Function<EarningsPopupData, PriorityMotivationDialogData?>)
}
