package request

import io.reactivex.functions.Action

/** The end of a RequestViewModel request (EventConsumer kind 11); its result is handled before. */
object RequestConsumers {
    @JvmField
    val ON_SUCCESS = Action { }
}
