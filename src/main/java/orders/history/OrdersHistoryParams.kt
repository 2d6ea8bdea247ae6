/*
 * Carries the paged day, week and month periods, the page chosen in each, and the active grouping
 * across Parcel boundaries. writeToParcel emits each list as a count followed by its items, then
 * the SelectedPages block, then the grouping's name. CREATOR.createFromParcel must read exactly
 * that sequence back, because a Parcel has no field tags. Any change in order or count misreads
 * every later value.
 */
package orders.history

import android.os.Parcel
import android.os.Parcelable
import app.driver.model.StatisticsPeriod
import app.parcel.ParcelableListWriter
import ru.zennomex.driver.api.data.ParcelableListHelper

data class OrdersHistoryParams(
    val daysPages: List<StatisticsPeriod.ByDays.DayPage>,
    val weeksPages: List<StatisticsPeriod.ByWeeks.WeekPage>,
    val monthsPages: List<StatisticsPeriod.ByMonths.MonthPage>,
    val selectedPages: SelectedPages,
    val selectedAggregation: AggregationPeriod
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each list is read back as an int count followed by that many items, so this helper must
        // leave the count ahead of the items it returns.
        for (item in ParcelableListWriter.writeSizeAndIterate(daysPages, out)) {
            (item as StatisticsPeriod.ByDays.DayPage).writeToParcel(out, flags)
        }
        for (item in ParcelableListWriter.writeSizeAndIterate(weeksPages, out)) {
            (item as StatisticsPeriod.ByWeeks.WeekPage).writeToParcel(out, flags)
        }
        for (item in ParcelableListWriter.writeSizeAndIterate(monthsPages, out)) {
            (item as StatisticsPeriod.ByMonths.MonthPage).writeToParcel(out, flags)
        }
        // SelectedPages writes its three pages inline with no count, and its own CREATOR reads
        // them back from this same position.
        selectedPages.writeToParcel(out, flags)
        // The grouping travels as its constant name, so renaming a constant breaks reading parcels
        // that were written with the old name.
        out.writeString(selectedAggregation.name)
    }

    companion object CREATOR : Parcelable.Creator<OrdersHistoryParams> {

        override fun createFromParcel(source: Parcel): OrdersHistoryParams {

            // This count sizes the day list, which is the first one written.
            val periodMonthsSize = source.readInt()
            val periodDaysData = ArrayList<StatisticsPeriod.ByDays.DayPage>(periodMonthsSize)
            var index = 0
            // The loop ends only when the returned index equals the count read above; a count of 0
            // skips it and leaves the list empty.
            while (index != periodMonthsSize) {
                index = ParcelableListHelper.addCreatedItem(
                    StatisticsPeriod.ByDays.DayPage.CREATOR, source, periodDaysData, index, 1
                )
            }

            val periodWeeksSize = source.readInt()
            val periodWeeksData = ArrayList<StatisticsPeriod.ByWeeks.WeekPage>(periodWeeksSize)
            index = 0
            while (index != periodWeeksSize) {
                index = ParcelableListHelper.addCreatedItem(
                    StatisticsPeriod.ByWeeks.WeekPage.CREATOR, source, periodWeeksData, index, 1
                )
            }

            // This count sizes the month list, which is the third one written.
            val periodDaysSize = source.readInt()

            val periodMonthsData = ArrayList<StatisticsPeriod.ByMonths.MonthPage>(periodDaysSize)
            index = 0
            while (index != periodDaysSize) {
                index = ParcelableListHelper.addCreatedItem(
                    StatisticsPeriod.ByMonths.MonthPage.CREATOR, source, periodMonthsData, index, 1
                )
            }

            // Read after all three lists, matching the order that writeToParcel used.
            val selectedPages = SelectedPages.CREATOR.createFromParcel(source)

            // The last string is the grouping name: a null fails the non-null assertion, and an
            // unknown name makes valueOf throw IllegalArgumentException.
            return OrdersHistoryParams(
                daysPages = periodDaysData,
                weeksPages = periodWeeksData,
                monthsPages = periodMonthsData,
                selectedPages = selectedPages,
                selectedAggregation = AggregationPeriod.valueOf(source.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<OrdersHistoryParams?> = arrayOfNulls(size)
    }
}
