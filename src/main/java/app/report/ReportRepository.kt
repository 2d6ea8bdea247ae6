package app.report

import analytics4.Tracker
import lj.o_2
import app.driver.mapping.DispatchingFunction
import app.network.api.QualityApi
import quality.StatusEvent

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
        get() = ru.zennomex.driver.R(DispatchingFunction(this))
}
