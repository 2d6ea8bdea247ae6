package app.issues

import app.data.IssueFlowSource
import app.data.IssueRepository
import app.data.IssueSource

/**
 * Groups the local, detail and server issue repositories into one dependency.
 */
class IssueRepositories(
    val localIssues: IssueSource,
    val localIssueDetails: IssueRepository,
    val serverIssues: IssueFlowSource
)
