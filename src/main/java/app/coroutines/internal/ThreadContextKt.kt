/*
 * Saves and restores thread state for every ThreadContextElement in a coroutine context.
 * updateThreadContext returns an opaque state that must be passed back to restoreThreadContext
 * with the same context. That state is NO_THREAD_ELEMENTS when there are no such elements, or the
 * lone element's saved value when there is exactly one. With two or more, it is a ThreadState
 * holding each element and its saved value.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

@JvmField
internal val countAll = CountAll.instance

@JvmField
internal val findOne = FindOne.instance

@JvmField
internal val updateState = UpdateState.instance

internal fun restoreThreadContext(
    context: CoroutineContext,
    oldState: Any?
) {
    // No elements were updated, so there is nothing to restore.
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restore state in reverse order
        for (i in oldState.elements.indices.reversed()) {
            // Slot i pairs each element with the value it returned when it was updated.
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // Restore state of the first thread context element found in the current context
        @Suppress("UNCHECKED_CAST")
        val element = context.fold(null, findOne) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

/**
 * Returns 0, the single element, or a count of at least 2. The !! holds because the fold starts
 * from a non-null 0.
 */
internal fun initialThreadState(context: CoroutineContext): Any =
    context.fold(0, countAll)!!

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A null oldState means the count is taken from the context here.
    val state = oldState ?: initialThreadState(context)
    return when {
        state === 0 -> NO_THREAD_ELEMENTS
        state is Int -> {
            // The count is at least 2 here. UpdateState fills a ThreadState of exactly that size,
            // in context order.
            context.fold(ThreadState(context, state), updateState)
        }
        else -> { // slow-path
            @Suppress("UNCHECKED_CAST")
            (state as ThreadContextElement<Any?>)
                .updateThreadContext(context)
        }
    }
}
