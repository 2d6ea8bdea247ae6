/*
 * Fold step that keeps the first ThreadContextElement met in a context and passes it on unchanged
 * past every later element. It yields null if the context holds none.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class FindOne : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    companion object {
        @JvmField
        val instance = FindOne()
    }

    override fun invoke(
        found: ThreadContextElement<*>?,
        next: CoroutineContext.Element
    ): ThreadContextElement<*>? =
        found ?: next as? ThreadContextElement<*>
}
