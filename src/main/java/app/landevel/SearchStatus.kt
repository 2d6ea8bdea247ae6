/*
 * Enumerates search states, from NONE through IN_PROGRESS to a FOUND or NOT_FOUND result.
 */
package app.landevel

enum class SearchStatus {
    NONE,
    IN_PROGRESS,
    FOUND,
    NOT_FOUND
}
