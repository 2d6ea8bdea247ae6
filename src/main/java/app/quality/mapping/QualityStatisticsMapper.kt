/*
 * Converts a QualityStatisticsResult API model into a StatusEvent holding a date period and a list
 * of ratings. Each required field is checked. A missing one throws IllegalArgumentException with a
 * message naming that field, so no partial StatusEvent is ever returned.
 */
@file:JvmName("QualityStatisticsMapper")

package app.quality.mapping

import org.threeten.bp.Instant as e_2
import org.threeten.bp.ZoneId as p_2
import org.threeten.bp.ZonedDateTime as j_2

import quality.StatusEvent

import ru.zennomex.api.v3.model.QualityStatisticsResult
import ru.zennomex.api.v3.model.QualityStatisticsResultRatingsItem

/**
 * Java callers reach this as QualityStatisticsMapper.map because of the file-level and
 * function-level JvmName annotations.
 */
@JvmName("map")
fun toStatistics(statisticsResult: QualityStatisticsResult): StatusEvent {
    val startDate = statisticsResult.timeInterval?.startDate
        ?: throw IllegalArgumentException("Невозможно распарсить начальный интервал")
    // startDate is read as epoch seconds and turned into a calendar date in the device's default
    // time zone. The same instant can therefore give different dates on devices in different
    // zones, for example one just after midnight UTC falls on the previous day in a zone behind
    // UTC.
    val startLocalDate =
        j_2.ofInstant(e_2.ofEpochSecond(startDate), p_2.systemDefault()).toLocalDate()

    // A null timeInterval and a null endDate both throw here, as they do for the start date.
    val endDate = statisticsResult.timeInterval?.endDate
        ?: throw IllegalArgumentException("Невозможно распарсить конечный интервал")
    val endLocalDate = j_2.ofInstant(e_2.ofEpochSecond(endDate), p_2.systemDefault()).toLocalDate()

    val period = StatusEvent.Period(
        dateFrom = startLocalDate,
        dateTo = endLocalDate
    )
    // Every item needs both driverRating and tripRating, so one incomplete item fails the whole
    // mapping. A null list throws, but an empty list maps to an empty list.
    val ratings = statisticsResult.ratings?.map { resultRating ->
        StatusEvent.Rating(
            value = resultRating.driverRating?.toDouble()
                ?: throw IllegalArgumentException("Невозможно распарсить driverRating"),
            tripRatingType = resultRating.tripRating?.let {
                // This when is used as a value and has no else branch, so a new TripRatingEnum
                // constant will not compile until it is mapped here.
                when (it) {
                    QualityStatisticsResultRatingsItem.TripRatingEnum.EXCELLENT -> StatusEvent.TripRating.Excellent
                    QualityStatisticsResultRatingsItem.TripRatingEnum.NORMAL    -> StatusEvent.TripRating.Normal
                    QualityStatisticsResultRatingsItem.TripRatingEnum.LOW       -> StatusEvent.TripRating.Low
                }
            } ?: throw IllegalArgumentException("Невозможно распарсить tripRating")
        )
    } ?: throw IllegalArgumentException("Невозможно распарсить список рейтинга")

    return StatusEvent(period, ratings)
}
