package app.listeners

/**
 * A Listener that takes one value. FunctionConsumer's kinds are these; the feature mediator holds
 * them among its listeners, and its dispatchers find them by class and hand each its value.
 */
interface Consumer<T> : Listener {
    fun accept(t: T)
}
