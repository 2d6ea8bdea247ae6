/*
 * A callback for reporting a named scope of some kind at a position in a file, with optional
 * details. It comes with a no-op implementation that drops every report and answers false to
 * isEnabled.
 */
package editor.scope

interface ScopeListener {

    fun reportScope(
        filePath: String,
        position: Position,
        scopeName: String?,
        scopeKind: AuthorizedLoader,
        scopeDetails: String?
    )

    fun isEnabled(): Boolean

    object NoOpScopeListener : ScopeListener {

        override fun reportScope(
            filePath: String,
            position: Position,
            scopeName: String?,
            scopeKind: AuthorizedLoader,
            scopeDetails: String?
        ) {
            // no-op
        }

        override fun isEnabled() = false
    }
}
