package app.report

import analytics4.Tracker
import io.reactivex.functions.Function
import lj.o_2
import app.driver.mapping.DispatchingFunction
import app.network.api.QualityApi
import quality.StatusEvent
import ru.zennomex.api.v3.model.QualityStatisticsResult

/**
 * Репозиторий статистики
 *
 * @param api – Позволяет обращаться к API
 * @param analytics – Позволяет пушить события в аналитику
 */
class ReportRepository(
    val api: QualityApi,
    val analytics: Tracker
) : ReportSource {

    // Outgoing
    override val report: o_2<StatusEvent>
        get() = api.getQualityStatistics()
            .R(DispatchingFunction(this) as Function<QualityStatisticsResult, StatusEvent>)
}
