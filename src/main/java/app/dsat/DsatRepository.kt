package app.dsat

import app.feedback.FeedbackRating
import app.feedback.StatusResponse
import lj.a_2
import lj.w_2

/** The rating quiz (DSAT): its status, and the grade the driver gives with an optional comment. */
interface DsatRepository {
    fun fetchStatus(useCache: Boolean): w_2<StatusResponse>
    fun sendRating(feedbackRating: FeedbackRating, comment: String?): a_2
}
