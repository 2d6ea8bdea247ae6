package w7

import android.app.Service
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import logging.AppLogger

/**
 * Starts one service class in the foreground (the intent set up by the caller first), as
 * GpsPackService.Companion does for its own, and logs when the service has reached the foreground.
 */
class a_2(private val serviceClass: Class<out Service>) {

    fun start(context: Context, configure: (Intent) -> Unit) {
        val intent = Intent(context, serviceClass)
        configure(intent)
        ContextCompat.startForegroundService(context, intent)
    }

    /** Called by the service once startForeground has run. */
    fun b(service: Service) {
        AppLogger.print(Log.DEBUG, null, "%s is in the foreground", arrayOf(service.javaClass.simpleName))
    }
}
