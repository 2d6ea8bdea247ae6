/*
 * One Observer class serves two uses, chosen by the constructor. With an IssueMonitor it turns
 * each emitted set into per-issue states, and with a Function1 it forwards the value unchanged.
 */
package app.issues2;

import androidx.lifecycle.Observer;

import java.util.Set;

import ru.zennomex.driver.domain.DiagnosticIssue;

public final class ResultObserver implements Observer {
    public final int kind;
    public final Object target;

    public ResultObserver(IssueMonitor issueMonitor) {
        this.kind = 0;
        this.target = issueMonitor;
    }

    @Override
    public final void onChanged(Object obj) {
        // The constructor taking IssueMonitor sets kind 0, and the one taking Function1 sets kind
        // 1.
        switch (this.kind) {
            case 0:
                IssueMonitor issueMonitor = (IssueMonitor) this.target;
                Set set = (Set) obj;
                for (DiagnosticIssue diagnosticIssue : issueMonitor.getCriticalIssues()) {
                    IssueState diagnosticsFound;
                    // Every critical issue produces exactly one state on each change, found if it
                    // is in the set and not found otherwise. These states are passed to
                    // getSubject().f one at a time.
                    if (set.contains(diagnosticIssue)) {
                        diagnosticsFound = new IssueState.IssuesFound(diagnosticIssue);
                    } else {
                        diagnosticsFound = new IssueState.IssuesNotFound(diagnosticIssue);
                    }
                    issueMonitor.getSubject().f(diagnosticsFound);
                }
                return;
            default:
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.target;
                function1.invoke(obj);
                return;
        }
    }

    public ResultObserver(kotlin.jvm.functions.Function1 function1) {
        this.kind = 1;
        this.target = function1;
    }
}
