/*
 * Abstract component dependency whose subclasses receive a DiagnosticsCheckFragment result through
 * handleResult.
 */
package documents.di

import app.di26.ComponentDependency
import diagnostics.DiagnosticsCheckFragment

public abstract class ResultHandler : ComponentDependency {
    public abstract fun handleResult(result: DiagnosticsCheckFragment)
}
