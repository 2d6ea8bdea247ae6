/*
 * Fold step that counts the ThreadContextElement entries in a context, starting from 0. It yields
 * 0 for none, the element itself for exactly one, and an Int count for two or more.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class CountAll : Function2<Any?, CoroutineContext.Element, Any?> {
    companion object {
        @JvmField
        val instance = CountAll()
    }

    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        return if (element is ThreadContextElement<*>) {
            // A non-Int accumulator is the single element already seen, so it counts as 1.
            // Example: 0 becomes the element, then 2, then 3.
            val last = countOrElement as? Int ?: 1
            if (last == 0) element else last + 1
        } else {
            countOrElement
        }
    }
}
