/*
 * Exposes separate o_2 streams of opened and closed DiagnosticIssue values.
 */
package app.data

import lj.o_2
import ru.zennomex.driver.domain.DiagnosticIssue

interface IssueSource {
    val openIssues: o_2<DiagnosticIssue>
    val closedIssues: o_2<DiagnosticIssue>
}
