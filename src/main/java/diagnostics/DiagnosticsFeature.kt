package diagnostics

import app.listeners.Action

/**
 * The diagnostics screen's requests through the feature mediator.
 */
sealed class DiagnosticsFeature : Action {
    /** Opens the diagnostics screen. */
    object Open : DiagnosticsFeature()
}
