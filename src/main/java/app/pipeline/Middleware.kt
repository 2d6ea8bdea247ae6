/*
 * Base link in a chain of consumers, each wrapping an upstream consumer. accept always forwards
 * straight up. connect, disconnect and emit are forwarded only while the upstream is itself a
 * middleware, and they stop at the first plain consumer.
 */
package app.pipeline

import app.routing.Connector
import io.reactivex.functions.Consumer

abstract class Middleware<Out, In>(val upstream: Consumer<In>) : Consumer<In> {

    // The first consumer down the chain that is not itself a middleware
    val innerMost: Consumer<In> by lazy {
        // Computed once, on first access. Every upstream link is a val, so the cached result stays
        // valid.
        var base: Consumer<In> = upstream
        while (base is Middleware<*, In>) {
            base = base.upstream
        }
        base
    }

    open fun connect(connector: Connector<Out, In>) {
        (upstream as? Middleware<Out, In>)?.connect(connector)
    }

    open fun disconnect(connector: Connector<Out, In>) {
        (upstream as? Middleware<Out, In>)?.disconnect(connector)
    }

    override fun accept(value: In) {
        upstream.accept(value)
    }

    open fun emit(source: Connector<Out, In>, value: In) {
        (upstream as? Middleware<Out, In>)?.emit(source, value)
    }
}
