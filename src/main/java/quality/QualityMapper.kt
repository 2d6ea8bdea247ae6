/*
 * Converts a QualityResult into an EventPayload and throws IllegalArgumentException when any
 * required part is missing, so no partially filled payload is returned.
 */
package quality

import quality.EventPayload
import ru.zennomex.api.v3.model.QualityResult

/**
 * Arguments are evaluated in order, so a missing rating reports the rating error before comments
 * are checked, while a missing recommendationComment only leaves its two fields null.
 */
fun mapQualityResult(
    result: QualityResult
) = EventPayload(
    rating = result.rating?.value?.toDouble()
        ?: throw IllegalArgumentException("Невозможно распарсить рейтинг"),
    comments = result.rating?.let {
        EventPayload.Comment(
            forRating = it.recommendationComment?.forRating,
            forDynamic = it.recommendationComment?.forDynamic,
            evaluationComment = it.evaluationComment
                ?: throw IllegalArgumentException(
                    "Невозможно распарсить evaluationComment"
                )
        )
    } ?: throw IllegalArgumentException("Невозможно распарсить комментарии"),
    achievements = result.achievements?.let { EventPayload.Achievements(it) }
        ?: throw IllegalArgumentException("Невозможно распарсить ачивки"),
    faq = result.faq ?: throw IllegalArgumentException("Невозможно распарсить faq")
)
