/*
 * Maps a DiagnosticIssue to the result of loadIssue on the local issue details from
 * IssueRepositories, passing the includeServer flag fixed at construction. Every caseId leads to
 * the same call.
 */
package app.issues;

import oj.i_2;
import ru.zennomex.driver.domain.DiagnosticIssue;

public final class MappedTypeFunction implements i_2 {
    public final int caseId;
    public final IssueRepositories issueRepositories;
    public final boolean includeServer;

    @Override
    public final Object apply(Object obj) {
        switch (this.caseId) {
            case 0: {
                DiagnosticIssue type = (DiagnosticIssue) obj;
                // The details object is fetched anew on each apply, and a non-DiagnosticIssue
                // input throws ClassCastException.
                return this.issueRepositories.getLocalIssueDetails().loadIssue(type, this.includeServer);
            }
            default: {
                DiagnosticIssue type = (DiagnosticIssue) obj;
                return this.issueRepositories.getLocalIssueDetails().loadIssue(type, this.includeServer);
            }
        }
    }

    public MappedTypeFunction(IssueRepositories issueRepositories, boolean includeServer, int caseId) {
        this.caseId = caseId;
        this.issueRepositories = issueRepositories;
        this.includeServer = includeServer;
    }
}
