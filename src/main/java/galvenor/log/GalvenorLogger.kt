/*
 * Writes Galvenor messages to Android Log under one tag, each prefixed with the caller's simple
 * class name. The shared volatile level starts at ERROR. A message is written when that level's
 * value does not exceed the value of the message's own level.
 */
package galvenor.log

import android.util.Log
import com.android.volley.VolleyLog

/**
 * Логгер для SDK Galvenor.
 */
internal object GalvenorLogger {

    // The Volley flag is switched off once, when the initial level is set.
    @JvmField
    @Volatile
    var logLevel: LogLevel = LogLevel.ERROR.also {
        // Runs once, when the object initializes its field.
        VolleyLog.DEBUG = false
    }

    private fun formatMessage(parent: Any?, message: String) =
        "${parent!!.javaClass.simpleName}: ${message}"

    fun debug(parent: Any?, message: String) {
        if (logLevel.value <= LogLevel.DEBUG.value) {
            Log.d("Galvenor", formatMessage(parent, message))
        }
    }

    fun error(parent: Any?, message: String) {
        if (logLevel.value <= LogLevel.ERROR.value) {
            Log.e("Galvenor", formatMessage(parent, message))
        }
    }

    fun errorWithThrowable(parent: Any, message: String, exception: Throwable) {
        if (logLevel.value <= LogLevel.ERROR.value) {
            Log.e("Galvenor", formatMessage(parent, message), exception)
        }
    }

    fun info(parent: Any, message: String) {
        if (logLevel.value <= LogLevel.INFO.value) {
            Log.i("Galvenor", formatMessage(parent, message))
        }
    }
}
