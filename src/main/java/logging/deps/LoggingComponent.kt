/*
 * Exposes four read-only values from the logging component; their types, not their names, say what
 * each one is.
 */
package logging.deps

import app.contracts.AppConfigSource
import app.contracts.AppStateProvider
import app.contracts.ObservableFlagSource
import app.contracts.TrackerStore

interface LoggingComponent {
    val trackerStore: TrackerStore
    val fileLog: AppConfigSource
    val uploadLog: AppStateProvider
    val sendQueue: ObservableFlagSource
}
