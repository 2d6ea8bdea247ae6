/*
 * Three background permission choices: always, never, or left to the system.
 */
package app.devsettings

enum class BackgroundPermissionMode {
    ALWAYS,
    NEVER,
    ASK_SYSTEM
}
