package logging

import android.util.Log

/**
 * The notify library's log: a tagged line in the system log.
 */
object NotifyLog {

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
