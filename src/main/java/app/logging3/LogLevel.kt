package app.logging3

/**
 * Logger2's levels, lowest first: a logger prints the levels at or above its minLevel, so NONE
 * prints nothing.
 */
enum class LogLevel {
    DEBUG,
    INFO,
    NONE,
}
