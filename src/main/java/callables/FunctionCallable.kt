package callables

import java.util.concurrent.Callable

/** Runs a Kotlin supplier as a Callable (app.diagnostics2.WebSocketCheck's ping of a socket's connection id). */
class FunctionCallable<T>(private val function: () -> T) : Callable<T> {
    override fun call(): T = function()
}
