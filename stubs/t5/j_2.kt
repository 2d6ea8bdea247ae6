package t5

import android.content.Context

/**
 * Stand-in for the push SDK's step that sends a new push token on (a coroutine block: scope,
 * continuation); there is no push service here, so it ends at once.
 */
class j_2(val sdk: e_2, val previous: String?, val token: String, val context: Context) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
