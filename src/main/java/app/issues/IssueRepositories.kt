package app.issues

import domain.LocalIssueDetailsRepository
import domain.LocalIssuesRepository
import domain.ServerIssuesRepository

/**
 * Groups the local, detail and server issue repositories into one dependency.
 */
class IssueRepositories(
    val localIssues: LocalIssuesRepository,
    val localIssueDetails: LocalIssueDetailsRepository,
    val serverIssues: ServerIssuesRepository
)
