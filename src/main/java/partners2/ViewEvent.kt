/*
 * One-shot view events: open the next step, show an error, or dismiss.
 */
package partners2

sealed class ViewEvent {
    object OpenNextStep : ViewEvent()
    object ShowError : ViewEvent()
    object Dismiss : ViewEvent()
}
