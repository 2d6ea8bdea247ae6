/*
 * Describes what the statistics screen can be in: one of two data-free profile states, a full
 * success snapshot, or an error that carries a refresh request. The success snapshot nests its own
 * sealed types for the driver profile, the statistics block and the GardaVio state. When
 * statistics are enabled, the by-days, by-weeks and by-months states sit side by side with the
 * start moment, the aggregation period and the selected pages. The toString overrides print short
 * labels such as Success or Enabled in place of the class names.
 */
package dashboard2

import app.driver.model.DriverProfile
import app.promo.PrizesProgress
import orders.history.AggregationPeriod
import orders.history.SelectedPages
import java.util.Date
import ru.zennomex.driver.data.suggest.api.model.SuggestPresentationModel
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram

sealed class StatisticsScreenState {

    /**
     * These profile variants are screen states in their own right and hold no data; as objects,
     * each exists once, so equality is by identity.
     */
    sealed class ProfileLoadState : StatisticsScreenState() {
        object ProfileIdle : ProfileLoadState()
        object ProfileHidden : ProfileLoadState()
    }

    /**
     * suggestData is the only nullable field, and neither count has its range checked here.
     */
    data class StatisticsSuccessState(
        val driverProfileState: DriverProfileState,
        val loyaltyPrograms: List<LoyaltyProgram>,
        val gardaVioState: GardaVioState,
        val activeOrdersCount: Int,
        val statisticState: StatisticState,
        val suggestData: SuggestPresentationModel?,
        val unsignedDocumentsCount: Int
    ) : StatisticsScreenState() {
        /**
         * Only DriverProfileLoaded carries a DriverProfile; the empty and loading variants are
         * data-free objects.
         */
        sealed class DriverProfileState {
            object DriverProfileEmpty : DriverProfileState()
            object DriverProfileLoading : DriverProfileState()
            data class DriverProfileLoaded(val driverProfile: DriverProfile) : DriverProfileState() {
                override fun toString(): String = "Success(driverProfile=$driverProfile)"
            }
        }

        override fun toString(): String =
            "Success(driverProfileState=$driverProfileState, loyaltyPrograms=$loyaltyPrograms, " +
                "gardaVioState=$gardaVioState, activeOrdersCount=$activeOrdersCount, " +
                "statisticState=$statisticState, suggestData=$suggestData, " +
                "unsignedDocumentsCount=$unsignedDocumentsCount)"
    }

    /**
     * A plain class, not a data class, so equality is by reference: two instances holding the same
     * request are not equal.
     */
    class StatisticsErrorState(val error: DashboardEvent.RefreshRequest) : StatisticsScreenState()

    sealed class StatisticState {
        object StatisticDisabled : StatisticState()
        /**
         * As a data class it compares all six fields, so a change in any period state, the start
         * moment, the aggregation period or the selected pages gives an unequal value.
         */
        data class StatisticEnabled(
            val statisticByDaysState: StatisticByDaysState,
            val statisticByWeeksState: StatisticByWeeksState,
            val statisticByMonthsState: StatisticByMonthsState,
            val startMoment: Date,
            val aggregationType: AggregationPeriod,
            val selectedPages: SelectedPages,
        ) : StatisticState() {
            override fun toString(): String =
                "Enabled(statisticByDaysState=$statisticByDaysState, statisticByWeeksState=$statisticByWeeksState, " +
                    "statisticByMonthsState=$statisticByMonthsState, startMoment=$startMoment, " +
                    "aggregationType=$aggregationType, selectedPages=$selectedPages)"
        }
    }

    sealed class GardaVioState {
        object GardaVioDisabled : GardaVioState()
        /** The promo's prize progress, which the spin city's row shows. */
        class Enabled(val progress: PrizesProgress) : GardaVioState() {
            /**
             * Enabled is a plain class, so equals is written by hand to compare by progress alone,
             * and hashCode uses the same field so equal values hash alike.
             */
            override fun equals(other: Any?): Boolean = this === other || other is Enabled && other.progress == progress

            override fun hashCode(): Int = progress.hashCode()

            override fun toString(): String = "Enabled(progress=$progress)"
        }
    }
}
