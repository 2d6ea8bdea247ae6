/*
 * Keeps sheet states by Int key and a listener list; notifyListeners reports the tallest state to
 * each listener, or a reset when no state is stored.
 */
package app.sheet2

class BottomSheetStateTracker() {

    val states = HashMap<Int, BottomSheetState>()

    val listeners: MutableList<BottomSheetStateListener> = ArrayList()

    fun notifyListeners() {
        if(states.isNotEmpty()) {
            // Ties in height go to whichever comes first in HashMap iteration, which has no
            // defined order.
            val state = states.values.maxByOrNull { it.height } ?: return
            listeners.forEach { it.onStateChanged(state) }
        }
        else
            listeners.forEach { it.onReset() }
    }
}
