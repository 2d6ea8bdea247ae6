/*
 * Serves the rating quiz status, returning the held response when the caller allows the cache and
 * one is present, otherwise mapping a fresh API response through QuizStatusMapper, which receives
 * this repository. It also posts a grade with an optional comment. cachedRating is never assigned
 * in this class.
 */
package rating.repository

import app.api2.AppApi
import app.feedback.FeedbackRating
import app.feedback.StatusResponse
import lj.a_2
import lj.w_2
import app.rating.RatingLocalStorage
import app.dsat.DsatRepository
import ru.zennomex.api.v2.model.RatingRequest
import xj.h0_2

class RatingRepositoryImpl(
        @JvmField val dsatRepositoryMapper: RatingLocalStorage,
        private val applicationApi: AppApi
) : DsatRepository {

    @JvmField var cachedRating: StatusResponse? = null

    override fun fetchStatus(useCache: Boolean): w_2<StatusResponse> {
        if (useCache) {
            // A null cache falls through to the network call even when useCache is true.
            cachedRating?.let { cachedRating -> return w_2.p(cachedRating) }
        }
        return applicationApi.fetchRatingQuizStatus().E().q(QuizStatusMapper(this))
    }

    override fun sendRating(feedbackRating: FeedbackRating, comment: String?): a_2 {
        // The rating's value becomes the grade, and a null comment is passed on unchanged.
        val request = RatingRequest().apply {
            grade = feedbackRating.value
            this.comment = comment
        }
        return h0_2(applicationApi.postRating(request))
    }
}
