/*
 * Loads IssueDetails for a DiagnosticIssue, depending on whether it is opened.
 */
package app.data

import lj.w_2
import ru.zennomex.driver.domain.DiagnosticIssue

/**
 * Загружает данные о проблеме.
 */
interface IssueRepository {
    fun loadIssue(issue: DiagnosticIssue, isOpened: Boolean): w_2<IssueDetails>
}
