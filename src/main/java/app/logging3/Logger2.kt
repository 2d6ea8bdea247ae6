/*
 * Base logger that passes a message to the subclass's print only when its level is at or above
 * minLevel.
 */
package app.logging3

abstract class Logger2(protected var minLevel: LogLevel) {

    fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    fun info(msg: String) {
        log(LogLevel.INFO, msg)
    }

    fun log(level: LogLevel, msg: String) {
        if (isEnabled(level)) {
            print(level, msg)
        }
    }

    abstract fun print(level: LogLevel, msg: String)

    fun isEnabled(lvl: LogLevel): Boolean {
        // This depends on LogLevel ordering, where higher levels compare greater.
        return minLevel <= lvl
    }

    /**
     * The message lambda runs only when the level is enabled, so building the text costs nothing
     * otherwise.
     */
    fun logLazy(lvl: LogLevel, msg: () -> String) {
        if (isEnabled(lvl)) log(lvl, msg())
    }
}
