/*
 * Holds a title and subtitle pair of strings for one issue.
 */
package app.diagnostics.issues

data class IssueResources(
        val title: String,
        val subtitle: String
)
