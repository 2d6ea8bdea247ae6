package mvi.store

import oj.f_2

/**
 * Hands every Action, together with the current State, to the action processor of the store
 * unless the store is disposed.
 */
class ActionConsumer<T : Any>(
    val store: Store<*, T, *, *, *>
) : f_2<T> {

    /**
     * Reads the State before the disposal check. Only a non-disposed store passes the Action on.
     */
    @Suppress("UNCHECKED_CAST")
    override fun d(t: T) {
        store.apply {
            val state = stateSubject.z0()!!

            if (!e()) {
                val wrapper = actionProcessorWrapper
                // Calling a directly avoids building a Pair. ActionProcessor.d would only unpack
                // it into the same call.
                if (wrapper is Store.ActionProcessor<*, *, *>) {
                    (wrapper as Store.ActionProcessor<Any, T, *>).a(state, t)
                } else {
                    (wrapper as f_2<Pair<Any, T>>).d(Pair(state, t))
                }
            }
        }
    }
}
