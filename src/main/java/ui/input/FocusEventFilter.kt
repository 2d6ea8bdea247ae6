/*
 * Adapts a RotaryScrollEvent predicate to the general z1.a_2 event type, returning the predicate's
 * result for rotary events. Any other event makes it throw IllegalStateException.
 */
package ui.input

class FocusEventFilter(val filter: (RotaryScrollEvent) -> Boolean) : (z1.a_2) -> Boolean {

    override fun invoke(e: z1.a_2): Boolean {
        if (e !is RotaryScrollEvent) {
            throw IllegalStateException("FocusAwareEvent is dispatched to the wrong FocusAwareParent.")
        }
        return filter.invoke(e)
    }
}
