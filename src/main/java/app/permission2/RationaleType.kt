/*
 * Enumerates the two RationaleType values that a Shown rationale can carry.
 */
package app.permission2

enum class RationaleType {
    ROUTING_TO_SETTINGS_RATIONALE,
    REQUEST_SYSTEM_DIALOG_RATIONALE
}
