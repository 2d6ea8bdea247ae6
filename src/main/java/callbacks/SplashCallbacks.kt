package callbacks

import io.reactivex.functions.Consumer

/** Callbacks of the splash's session chain. */
object SplashCallbacks {
    /** Logs a failed logout; the error still goes on to the splash's error handling. */
    @JvmField
    val LOGOUT_RESULT_HANDLER = Consumer<Throwable> { t11.a_2.a.e(it) }
}
