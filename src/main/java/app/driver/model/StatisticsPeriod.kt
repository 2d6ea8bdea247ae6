/*
 * Models statistics for one period split into day, week or month pages; each variant has the
 * shared totals plus its boosters, pages and optional personal goals. Every type compares by
 * value: list fields compare element by element in order, and a null goal adds 0 to the hash. Only
 * the page types are Parcelable; each writes its number, both dates as serializables and its Money
 * totals, and its CREATOR reads them back in the same order. Week pages hold a list of totals, so
 * they write its size before the items.
 */
package app.driver.model

import android.os.Parcel
import android.os.Parcelable
import app.common.Money
import java.util.Date

/**
 * Sealed, so a when over a StatisticsPeriod can cover ByDays, ByWeeks and ByMonths without an else
 * branch.
 */
sealed class StatisticsPeriod {
    /**
     * Every variant exposes its totals here, so callers can read them without first checking which
     * variant they hold.
     */
    abstract val totals: Totals2

    /**
     * Day variant; unlike ByWeeks and ByMonths, its personal goals may be any Progress, not only a
     * finished one.
     */
    class ByDays(
        override val totals: Totals2,
        val boosters: List<Booster2>,
        val pages: List<DayPage>,
        val personalGoals: Progress?
    ) : StatisticsPeriod() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check comes first, so a ByWeeks or ByMonths with equal fields is never
            // equal to a ByDays.
            if (other !is StatisticsPeriod.ByDays) return false

            if (totals != other.totals) return false
            // List equality compares elements in order, so Booster.equals and DayPage.equals decide
            // this.
            if (boosters != other.boosters) return false
            if (pages != other.pages) return false
            return personalGoals == other.personalGoals
        }

        /**
         * Combines the fields in the order equals compares them, multiplying by 31 at each step so
         * that swapping two field values usually changes the result.
         */
        override fun hashCode(): Int {
            var result = totals.hashCode()
            result = 31 * result + boosters.hashCode()
            result = 31 * result + pages.hashCode()
            // Without goals the last term is 0, matching equals, where two null goals are equal.
            result = 31 * result + (personalGoals?.hashCode() ?: 0)
            return result
        }

        /**
         * Lists render through their elements' toString, so the output grows with the number of
         * pages.
         */
        override fun toString(): String {
            return "ByDays(" +
                    "totals=$totals, " +
                    "boosters=$boosters, " +
                    "pages=$pages, " +
                    "personalGoals=$personalGoals" +
                    ")"
        }

        /**
         * Holds a single Money total, unlike ByWeeks.WeekPage, which holds a list.
         */
        class DayPage(
            val number: Int,
            val from: Date,
            val to: Date,
            val totals: Money
        ) : Parcelable {

            /**
             * No file descriptors are written, so the contents flags are 0.
             */
            override fun describeContents(): Int = 0

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DayPage) return false

                if (number != other.number) return false
                // Dates compare by the instant they hold, through Date.equals.
                if (from != other.from) return false
                if (to != other.to) return false
                return totals == other.totals
            }

            override fun hashCode(): Int {
                var result = number
                result = 31 * result + from.hashCode()
                result = 31 * result + to.hashCode()
                result = 31 * result + totals.hashCode()
                return result
            }

            /**
             * Prints as Page(...), the same prefix WeekPage and MonthPage use, so the text alone
             * does not show which kind of page it is.
             */
            override fun toString(): String {
                return "Page(" +
                        "number=$number, " +
                        "from=$from, " +
                        "to=$to, " +
                        "totals=$totals" +
                        ")"
            }

            /**
             * The write order number, from, to, totals must match the reads in createFromParcel
             * exactly.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(number)
                // Both dates are written as serializables, so createFromParcel must read them with
                // readSerializable and cast them back.
                out.writeSerializable(from)
                out.writeSerializable(to)
                out.writeParcelable(totals, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DayPage> = object : Parcelable.Creator<DayPage> {
                    override fun newArray(size: Int): Array<DayPage?> = arrayOfNulls(size)
                    override fun createFromParcel(parcel: Parcel): DayPage {
                        // Reads the fields in the written order; a null or non-Date value in
                        // either date slot fails its cast, and a null Money throws at the !!.
                        return DayPage(
                            number = parcel.readInt(),
                            from = parcel.readSerializable() as Date,
                            to = parcel.readSerializable() as Date,
                            totals = parcel.readParcelable<Money>(DayPage::class.java.classLoader)!!
                        )
                    }
                }
            }


        }
    }

    /**
     * Week variant; its personal goals, when present, must be a Progress.Finished.
     */
    class ByWeeks(
        override val totals: Totals2,
        val boosters: List<Booster2>,
        val pages: List<WeekPage>,
        val personalGoals: Progress.Finished?
    ) : StatisticsPeriod() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // As in ByDays, the type check comes first, so only another ByWeeks can be equal.
            if (other !is StatisticsPeriod.ByWeeks) return false

            if (totals != other.totals) return false
            if (boosters != other.boosters) return false
            if (pages != other.pages) return false
            return personalGoals == other.personalGoals
        }

        /**
         * Same field order and 31 multiplier as the other variants; a null goal adds 0.
         */
        override fun hashCode(): Int {
            var result = totals.hashCode()
            result = 31 * result + boosters.hashCode()
            result = 31 * result + pages.hashCode()
            result = 31 * result + (personalGoals?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ByWeeks(" +
                    "totals=$totals, " +
                    "boosters=$boosters, " +
                    "pages=$pages, " +
                    "personalGoals=$personalGoals" +
                    ")"
        }

        /**
         * Week page whose totals are a list of Money, so equality and hashing go over the list
         * element by element and in order.
         */
        class WeekPage(
            val number: Int,
            val from: Date,
            val to: Date,
            val totals: List<Money>
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is WeekPage) return false

                if (number != other.number) return false
                if (from != other.from) return false
                if (to != other.to) return false
                return totals == other.totals
            }

            override fun hashCode(): Int {
                var result = number
                result = 31 * result + from.hashCode()
                result = 31 * result + to.hashCode()
                result = 31 * result + totals.hashCode()
                return result
            }

            override fun toString(): String {
                return "Page(" +
                        "number=$number, " +
                        "from=$from, " +
                        "to=$to, " +
                        "totals=$totals" +
                        ")"
            }

            /**
             * The full layout is number, from, to, count, then count Money parcelables;
             * createFromParcel depends on this exact sequence.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(number)
                out.writeSerializable(from)
                out.writeSerializable(to)
                // size first, then each item
                out.writeInt(totals.size)
                // An empty list writes only the count 0 and no items.
                for (item in totals) {
                    out.writeParcelable(item, flags)
                }
            }
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<WeekPage> = object : Parcelable.Creator<WeekPage> {
                    override fun newArray(size: Int): Array<WeekPage?> = arrayOfNulls(size)
                    override fun createFromParcel(parcel: Parcel): WeekPage {
                        val number = parcel.readInt()
                        val from = parcel.readSerializable() as Date
                        val to = parcel.readSerializable() as Date
                        // The count sets how many Money items follow; for a count of 3, exactly 3
                        // parcelables are read after it.
                        val count = parcel.readInt()
                        // Sized to the count up front, so adding the items never grows the list.
                        val totals = ArrayList<Money>(count)
                        for (i in 0 until count) {
                            // A null item in the parcel throws here instead of leaving a gap in
                            // the list.
                            totals.add(parcel.readParcelable<Money>(WeekPage::class.java.classLoader)!!)
                        }
                        // Passed positionally, so the argument order must match the constructor's
                        // number, from, to, totals.
                        return WeekPage(number, from, to, totals)
                    }
                }
            }

        }
    }

    /**
     * Month variant, with the same field types as ByWeeks apart from its page type.
     */
    class ByMonths(
        override val totals: Totals2,
        val boosters: List<Booster2>,
        val pages: List<MonthPage>,
        val personalGoals: Progress.Finished?
    ) : StatisticsPeriod() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only another ByMonths can be equal, since the type check comes before the fields.
            if (other !is StatisticsPeriod.ByMonths) return false

            if (totals != other.totals) return false
            if (boosters != other.boosters) return false
            if (pages != other.pages) return false
            return personalGoals == other.personalGoals
        }

        override fun hashCode(): Int {
            var result = totals.hashCode()
            result = 31 * result + boosters.hashCode()
            result = 31 * result + pages.hashCode()
            result = 31 * result + (personalGoals?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ByMonths(" +
                    "totals=$totals, " +
                    "boosters=$boosters, " +
                    "pages=$pages, " +
                    "personalGoals=$personalGoals" +
                    ")"
        }

        /**
         * Month page holding a single Money total; equality, hashing and text use the same field
         * order as DayPage.
         */
        class MonthPage(
            val number: Int,
            val from: Date,
            val to: Date,
            val totals: Money
        ) : Parcelable {

            override fun describeContents(): Int = 0

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MonthPage) return false

                if (number != other.number) return false
                if (from != other.from) return false
                if (to != other.to) return false
                return totals == other.totals
            }

            override fun hashCode(): Int {
                var result = number
                result = 31 * result + from.hashCode()
                result = 31 * result + to.hashCode()
                result = 31 * result + totals.hashCode()
                return result
            }

            override fun toString(): String {
                return "Page(" +
                        "number=$number, " +
                        "from=$from, " +
                        "to=$to, " +
                        "totals=$totals" +
                        ")"
            }

            /**
             * Uses the same field order as ByDays.DayPage, so the two layouts match byte for byte.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeInt(number)
                out.writeSerializable(from)
                out.writeSerializable(to)
                out.writeParcelable(totals, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MonthPage> = object : Parcelable.Creator<MonthPage> {
                    override fun newArray(size: Int): Array<MonthPage?> = arrayOfNulls(size)
                    override fun createFromParcel(parcel: Parcel): MonthPage {
                        // Reads back in the written order; a null or non-Date value in either date
                        // slot fails the cast, and a null Money throws at the !!.
                        return MonthPage(
                            number = parcel.readInt(),
                            from = parcel.readSerializable() as Date,
                            to = parcel.readSerializable() as Date,
                            totals = parcel.readParcelable<Money>(MonthPage::class.java.classLoader)!!
                        )
                    }
                }
            }

        }
    }
}
