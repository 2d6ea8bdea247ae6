/*
 * Produces an o_2 of IssueDetails, parameterized by a Boolean flag.
 */
package app.data

import lj.o_2

interface IssueFlowSource {
    fun observeIssues(flag: Boolean): o_2<IssueDetails>
}
