/*
 * A Step that holds an iterable of items and asks the factory for a mutable cache when it is
 * built.
 */
package flow.iterable

import app.sync2.StateFactory

class ItemsStep(
        stateFactory: StateFactory,
        val items: Iterable<Any>
) : Step {

    init {
        stateFactory.createMutableCache<Any, Any>()
    }
}
