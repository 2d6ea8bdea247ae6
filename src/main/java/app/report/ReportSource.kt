package app.report

import lj.o_2
import quality.StatusEvent

/**
 * Стрим с данными статистики
 */
interface ReportSource {
    /**
     * Callers subscribe to this non-null stream for status events.
     */
    val report: o_2<StatusEvent>
}
