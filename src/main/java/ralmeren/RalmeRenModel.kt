/*
 * Holds the immutable data behind the rating card: the current rating, a title and one
 * ChartContent. The sealed subclasses of ChartContent share a list of TripRatingEntry bars and add
 * either a RatingLegend or a RatingStatistic, plus a DateRange. ChartBars reads entries to size
 * the bar row and dispatches on the subclass.
 */
package ralmeren

import org.threeten.bp.LocalDateTime

data class RalmeRenModel(
    val currentRating: Double,
    val title: String,
    val statistic: ChartContent,
) {

    enum class RatingLevel {
        Highest,
        High,
        Medium,
        Low
    }

    sealed class ChartContent(val entries: List<TripRatingEntry>) {

        class ChartContentWithLegend(
            entries: List<TripRatingEntry>,
            val legend: RatingLegend,
            val legendEntry: DateRange
        ) : ChartContent(entries)

        class ChartContentWithStatistic(
            entries: List<TripRatingEntry>,
            val statistic: RatingStatistic,
            val legendEntry: DateRange
        ) : ChartContent(entries)
    }

    /**
     * One bar of the chart: a rating level paired with its share.
     */
    class TripRatingEntry(
        val tripRating: RatingLevel,

        val share: Double
    )

    class RatingLegend(
        val first: LegendEntry,
        val second: LegendEntry,
        val third: LegendEntry,
    ) {
        sealed class LegendEntry(val text: String?) {
            class EmptyLegendEntry protected constructor() : LegendEntry(null)
            /**
             * Only rated entries carry text and a level; the empty variant passes null as the base
             * text.
             */
            class RatedLegendEntry(text: String, val rating: RatingLevel) : LegendEntry(text)
        }
    }

    class DateRange(
        val from: LocalDateTime,
        val to: LocalDateTime
    )

    class RatingStatistic(
        veryHighRatingPercentage: Double,
        mediumRatingPercentage: Double,
        lowRatingPercentage: Double
    )
}
