package quality

import org.threeten.bp.LocalDate

/**
 * The driver's quality statistics for a period: one rating per rated trip.
 */
data class StatusEvent(
    val period: Period,
    val ratings: List<Rating>
) {

    data class Period(
        val dateFrom: LocalDate,
        val dateTo: LocalDate
    )

    data class Rating(
        val value: Double,
        val tripRatingType: TripRating
    )

    enum class TripRating {
        Excellent,
        Normal,
        Low
    }
}
