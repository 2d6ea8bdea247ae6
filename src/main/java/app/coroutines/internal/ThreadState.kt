/*
 * Records each ThreadContextElement of a context, in fold order, with the value it returned when
 * updated, for later restoration.
 */
package app.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ThreadState(
    @JvmField val context: CoroutineContext,
    size: Int
) {
    @JvmField
    val values = arrayOfNulls<Any>(size)

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val elements = arrayOfNulls<ThreadContextElement<*>>(size) as Array<ThreadContextElement<Any?>?>

    /**
     * Next free slot, advanced by UpdateState.
     */
    @JvmField
    var index = 0
}
