/*
 * Reports, for one issue type, whether it was found; both variants carry that DiagnosticIssue.
 */
package app.issues2

import ru.zennomex.driver.domain.DiagnosticIssue

sealed class IssueState(open val issueType: DiagnosticIssue) {

    data class IssuesFound(override val issueType: DiagnosticIssue) : IssueState(issueType)

    data class IssuesNotFound(override val issueType: DiagnosticIssue) : IssueState(issueType)
}
