/*
 * Handles a chosen feedback grade and comment by wrapping them, together with this submitter, in
 * an OrderRatingCallable that goes through a chain using the provider's newThread scheduler.
 */
package app.dsat.impl

import app.dsat.DsatRepository
import app.feedback.FeedbackRating
import app.request.OrderRatingCallable
import schedulers.SchedulerProvider
import settings.flags.SelectionListener
import xj.c0_2

class DsatGradeSubmitter(
    @JvmField val dsatRepository: DsatRepository,
    private val baseSchedulerProvider: SchedulerProvider
) : SelectionListener {

    override fun onSelected(grade: FeedbackRating, comment: String) {
        c0_2(OrderRatingCallable(grade, this, comment))
        .m0(baseSchedulerProvider.newThread())
        .j0()

    }
}
