/*
 * Runs a middleware chain with one fixed input connection. The constructor builds a Connector to
 * the chain's innermost consumer, labels it from the given names, connects it, and then rejects
 * any other connector. Each value is emitted with that connection as source before the chain
 * accepts it. dispose disconnects the connection and marks this instance disposed.
 */
package app.pipeline

import app.routing.Connector
import app.rx.Disposable

class StandaloneMiddleware<In>(
    private val chain: Middleware<In, In>,
    name: String?,
    inputName: String?
) : Middleware<In, In>(chain), Disposable {

    private var initialised = false
    private var ready = false

    private val connection: Connector<In, In>

    init {
        // With no name given, the innermost consumer's canonical class name is used; a null
        // inputName becomes "input".
        val name = name ?: innerMost.javaClass.canonicalName
        connection = Connector(
            source = null, to = innerMost, converter = null,
            label = "$name.${inputName ?: "input"}"
        )
        connect(connection)
    }

    override fun connect(connector: Connector<In, In>) {
        // The init call sets initialised. After that, only the own connection passes, and anything
        // else throws IllegalStateException.
        check(!initialised || connector == connection) {
            "Middleware was initialised in standalone mode, can't accept other connections"
        }
        initialised = true
        chain.connect(connector)
    }

    override fun dispose() {
        disconnect(connection)
        ready = true
    }

    override fun disconnect(connector: Connector<In, In>) = chain.disconnect(connector)

    override fun accept(value: In) {
        chain.emit(connection, value)
        chain.accept(value)
    }

    override fun isDisposed(): Boolean = ready
}
