package editor.scope

/**
 * The kind of scope a ScopeListener is told about; the listeners only pass it on.
 */
interface AuthorizedLoader
