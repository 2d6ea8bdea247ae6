/*
 * Holds the chosen day, week and month pages and parcels them as three consecutive page records in
 * that order, with no count or field tags. Because nothing marks where one record ends,
 * createFromParcel must call the page creators in the same day, week, month order. Reordering
 * either side shifts every field that is read afterwards.
 */
package orders.history

import android.os.Parcel
import android.os.Parcelable
import app.driver.model.StatisticsPeriod

data class SelectedPages(
    val day: StatisticsPeriod.ByDays.DayPage,
    val week: StatisticsPeriod.ByWeeks.WeekPage,
    val month: StatisticsPeriod.ByMonths.MonthPage
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        day.writeToParcel(out, flags)
        week.writeToParcel(out, flags)
        month.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<SelectedPages> {
        override fun createFromParcel(source: Parcel): SelectedPages = SelectedPages(
            day = StatisticsPeriod.ByDays.DayPage.CREATOR.createFromParcel(source),
            week = StatisticsPeriod.ByWeeks.WeekPage.CREATOR.createFromParcel(source),
            month = StatisticsPeriod.ByMonths.MonthPage.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<SelectedPages?> = arrayOfNulls(size)
    }
}
