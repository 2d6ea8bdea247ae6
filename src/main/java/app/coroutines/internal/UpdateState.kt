/*
 * Fold step that updates each ThreadContextElement for the context and stores the element with its
 * returned old value in the shared ThreadState. Elements keep context order, and other element
 * types pass through untouched.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class UpdateState : Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    companion object {
        @JvmField
        val instance = UpdateState()
    }

    override fun invoke(
        state: ThreadState,
        element: CoroutineContext.Element
    ): ThreadState {
        if (element is ThreadContextElement<*>) {
            // The element switches the thread's state now. Its return value is what
            // restoreThreadContext later hands back to it.
            val oldValue = element.updateThreadContext(state.context)
            // The arrays were sized by the earlier count, so this slot stays in range only if the
            // fold sees the same elements.
            val i = state.index
            state.values[i] = oldValue
            @Suppress("UNCHECKED_CAST")
            state.elements[i] = element as ThreadContextElement<Any?>
            state.index = i + 1
        }
        return state
    }
}
