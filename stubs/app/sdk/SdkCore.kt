// Stand-in for the Galvenor SDK's core object (the SDK is not served; app.sdk holds the parts of it
// that came with the app): keeps the callbacks waiting for the device UUID and the push token, and
// takes the intent the app was opened with; there is no Galvenor server here, so it reports nothing.
package app.sdk

import android.content.Context
import android.content.Intent
import java.util.concurrent.ConcurrentHashMap

object SdkCore {
    val deviceUuidCallbacks = ConcurrentHashMap<Any, (String) -> Unit>()

    val fmsTokenCallbacks = ConcurrentHashMap<Any, (String) -> Unit>()

    /** The intent the app was opened or re-opened with (a push's, say). */
    private var intent: Intent? = null

    fun handleIntent(intent: Intent?) {
        this.intent = intent
    }

    /** Sends the push token to the Galvenor server: there is none here, so nothing is sent. */
    fun sendToken(context: Context, token: String?, tag: String?) {}

    /** Hands a new push token on to the server, as sendToken does: nothing is sent here. */
    fun updateFmsToken(context: Context, token: String?) {}
}
