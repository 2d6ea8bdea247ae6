package app.issues

import app.data.IssueFlowSource
import app.data.IssueRepository
import app.data.IssueSource

/**
 * Groups the local, detail and server issue repositories into one dependency: the graph's network client, which
 * the registration chat's dependencies (app.chat.registration.TorsaNoDependency) hand out under the same name.
 */
class IssueRepositories(
    val localIssues: IssueSource,
    val localIssueDetails: IssueRepository,
    val serverIssues: IssueFlowSource
) : app.network.NetworkClient
