package rating.repository

import app.feedback.StatusResponse
import io.reactivex.functions.Function
import ru.zennomex.api.v2.model.RatingQuizStatusResponse

/**
 * The quiz status as app.map.demand.DispatchingMapper's kind 4 maps it:
 * a null status or motivation points throws, so nothing is cached for that response; otherwise the status is cached
 * in the repository and returned.
 */
class QuizStatusMapper(private val repository: RatingRepositoryImpl) : Function<RatingQuizStatusResponse, StatusResponse> {
    override fun apply(response: RatingQuizStatusResponse): StatusResponse =
        StatusResponse(response.isStatus()!!, response.motivationPoints!!).also { repository.cachedRating = it }
}
