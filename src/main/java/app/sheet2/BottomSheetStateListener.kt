/*
 * Receives a new sheet state, or a reset when none remain.
 */
package app.sheet2

interface BottomSheetStateListener {
    fun onStateChanged(state: BottomSheetState)
    fun onReset()
}
