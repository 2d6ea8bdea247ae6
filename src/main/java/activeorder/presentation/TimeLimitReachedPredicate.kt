/*
 * True only for a non-null timer whose count divided by 60 is at least requiredWaitingMinutes. A
 * null timer gives false.
 */
package activeorder.presentation

import app.order.model.ExtendedRiderWaitTimer

object TimeLimitReachedPredicate : Function1<ExtendedRiderWaitTimer?, Boolean> {
    override fun invoke(timer: ExtendedRiderWaitTimer?): Boolean =
        timer != null && timer.count / 60 >= timer.requiredWaitingMinutes
}
