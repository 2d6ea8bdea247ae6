/*
 * Builds an IssueState stream for issues coming from a LiveData of DiagnosticIssue sets. observer
 * is a ResultObserver bound to this monitor and typed for those sets. invoke wraps subject in
 * f0_2, then chains a CallbackDispatcher and an ActionRunnable, both also bound to this instance.
 * criticalIssues holds four fixed DiagnosticIssue values.
 */
package app.issues2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ui3.ActionRunnable
import driver.session.CallbackDispatcher
import jk.c_2
import lj.o_2
import ru.zennomex.driver.domain.DiagnosticIssue
import xj.f0_2

class IssueMonitor(val issues: LiveData<Set<DiagnosticIssue>>) : IssueStateSource {

    val subject = c_2<IssueState>()

    val criticalIssues = listOf(
        DiagnosticIssue.AIRPLANE_MODE_ON,
        DiagnosticIssue.LOCATION_SERVICE_NOT_ENABLED,
        DiagnosticIssue.MOBILE_DATA_OR_WIFI_NOT_ENABLED,
        DiagnosticIssue.MOCK_LOCATION_DETECTED
    )

    @Suppress("UNCHECKED_CAST")
    val observer: Observer<Set<DiagnosticIssue>> = ResultObserver(this) as Observer<Set<DiagnosticIssue>>

    /**
     * Each call builds a new chain, but every chain starts from the same subject field.
     */
    override fun invoke(): o_2<IssueState> {
        return f0_2(subject)
            .A(CallbackDispatcher(this))
            .y(ActionRunnable(this))
            .u()
    }

}
