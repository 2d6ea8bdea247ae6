/*
 * Delivers the bound GpsPackService binder to a waiting emitter, then unbinds. When emitter.e() is
 * true, it unbinds at once and delivers nothing.
 */
package app.diagnostics2

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import lj.x_2
import app.logging.Logger2
import ru.zennomex.driver.gps.pack.GpsPackService

class GpsServiceConnection(
        val emitter: x_2<GpsPackService.LocalBinder>,
        val webSocketCheck: WebSocketCheck
) : ServiceConnection {

    override fun onServiceDisconnected(name: ComponentName) {
    }

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        Logger2.appLogger.info("Service connected")
        if (emitter.e()) {
            Logger2.appLogger.info("Unbind service GpsPackService because emitter is disposed")
            webSocketCheck.context.unbindService(this)
            return
        }
        // The cast throws ClassCastException if the connected service returns any other binder
        // type.
        emitter.onSuccess(service as GpsPackService.LocalBinder)
        // Unbinds after delivery, so each bind yields one binder and then drops the connection.
        webSocketCheck.context.unbindService(this)
    }
}
