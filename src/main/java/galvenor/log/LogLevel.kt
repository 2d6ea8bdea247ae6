package galvenor.log

import android.util.Log

/**
 * The Galvenor SDK's log levels; GalvenorLogger writes a message whose level value is at least the
 * configured one.
 */
enum class LogLevel(val value: Int) {
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    ERROR(Log.ERROR)
}
