package handlers

import io.reactivex.functions.Function

/** What a load hands on in place of an error: the error is reported and the load ends as done. */
enum class SingleHandlers : Function<Throwable, Any> {
    /** The feature settings' load: the toggles keep the values they had (their defaults or the stored ones). */
    FEATURE_SETTINGS;

    override fun apply(error: Throwable): Any {
        t11.a_2.a.e(error)
        return Unit
    }
}
