package app.logging3

/**
 * Looger that does nothing
 */
class NoOpLogger : Logger2(LogLevel.NONE) {
    /**
     * The body is empty, so no message is ever output, whatever minLevel allows.
     */
    override fun print(level: LogLevel, msg: String) {
    }
}
