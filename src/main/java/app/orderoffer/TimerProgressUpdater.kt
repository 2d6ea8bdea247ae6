/*
 * Pushes timer progress into the fragment and its offer view.
 */
package app.orderoffer

class TimerProgressUpdater(private val owner: OrderOfferFragment) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        owner.timerProgress = progress
        // When the view is null only the stored value changes.
        owner.orderOfferView?.setTimerProgress(progress)
    }
}
