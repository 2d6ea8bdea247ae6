/*
 * Keeps one lazily created VolleyInitializer per process and exposes a Volley request queue built
 * on the application context.
 */
package app.volley

import android.content.Context
import app.sdk.getOrRecover
import app.sdk.logUnhandledError as handleFailure
import com.android.volley.RequestQueue
import com.android.volley.VolleyLog
import com.android.volley.toolbox.Volley

internal class VolleyInitializer(context: Context) {

    /**
     * Turning off Volley debug logging is guarded, so a failure goes to handleFailure instead of
     * stopping construction.
     */
    init {
        runCatching {
            VolleyLog.DEBUG = false
        }.handleFailure()
    }

    val requestQueue: RequestQueue by lazy {
        Volley.newRequestQueue(context.applicationContext)
    }

    companion object {
        @Volatile
        private var instance: VolleyInitializer? = null

        /**
         * Returns null if construction throws; instance then stays null, so the next call tries
         * again.
         */
        fun getInstance(context: Context): VolleyInitializer? =
            runCatching {
                instance ?: synchronized(this) {
                    instance ?: VolleyInitializer(
                        context = context,
                    ).also {
                        instance = it
                    }
                }
            }.getOrRecover { null }
    }
}
