/*
 * Binds a list of day, week or month filter pages to clickable chips in a RecyclerView. Each bind
 * turns the page's dates into a label, then sets background, tint, shape flag, horizontal padding
 * and text colour from the page kind and its selected flag. Day pages become oval chips with no
 * horizontal padding, while week and month pages get the rounded item background and padding from
 * a dimension. The click listener is attached once per holder, and the holder keeps the page it
 * was last bound to.
 */
package app.dashboard.filter

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.animation.DispatchingClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.result2.ResultListener
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.dashboard.impl.ui.filter.view.filtertypeselector.OrderHistoryFilterTextView
import app.sheet2.inflateView as inflateWithDefaults

class FilterPageAdapter : RecyclerView.Adapter<FilterPageAdapter.FilterPageViewHolder>() {

    /**
     * The three formatters capture the default locale when the adapter is built, so a later locale
     * change does not reach them until they are replaced. Pattern "d" gives the bare day of month,
     * "d MMM" adds the short month name, and "LLLL" gives the full stand-alone month name.
     */
    var dayFormatter = SimpleDateFormat("d", Locale.getDefault())

    var dayMonthFormatter = SimpleDateFormat("d MMM", Locale.getDefault())

    var monthFormatter = SimpleDateFormat("LLLL", Locale.getDefault())

    /**
     * Assigning a new list does not refresh anything by itself; the list is only read when the
     * item count is queried and when rows are bound.
     */
    var filterPages: List<FilterPage> = emptyList()

    @JvmField var listener: ResultListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterPageViewHolder {
        return FilterPageViewHolder(parent)
    }

    override fun getItemCount(): Int = filterPages.size

    override fun onBindViewHolder(holder: FilterPageViewHolder, position: Int) {
        val filterPage = filterPages[position]
        // The holder is given the page on every bind, so after recycling it always holds the page
        // it currently shows, not an earlier one.
        holder.filterPage = filterPage

        // Only day pages count as square, and this one flag drives the background, the shape flag
        // and the padding below.
        val isSquarePadding = filterPage is FilterPage.DayFilterPage
        val filterText = when (filterPage) {
            is FilterPage.DayFilterPage -> {
                dayFormatter.format(filterPage.dayPage.from)
            }

            is FilterPage.WeekFilterPage -> {
                val fromCalendar = Calendar.getInstance().also { it.timeInMillis = filterPage.weekPage.from.time }
                val toCalendar = Calendar.getInstance().also { it.timeInMillis = filterPage.weekPage.to.time }

                // The start day gets its own month name only when the week crosses into another
                // month, e.g. 28 March to 3 April gives "28 Mar - 3 Apr", but 3 to 9 March gives
                // "3 - 9 Mar".
                val dateDiapasonText = if (fromCalendar[Calendar.MONTH] != toCalendar[Calendar.MONTH]) {
                    dayMonthFormatter.format(filterPage.weekPage.from)
                } else {
                    dayFormatter.format(filterPage.weekPage.from)
                }
                // The dot removal below applies to the whole label, so dots inside short month
                // names are dropped as well.
                val weekText = "$dateDiapasonText - ${dayMonthFormatter.format(filterPage.weekPage.to)}"

//                "23." replaced to "23"
                weekText.replace(".", "")
            }

            is FilterPage.MonthFilterPage -> {
//                Month name gets a capital first letter, e.g. "март" -> "Март"
                val monthText = monthFormatter.format(filterPage.monthPage.from)
                monthText.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            }
        }

        holder.filterTextView.text = filterText

        // Every visual property is set in both branches because holders are recycled, and a chip
        // that showed a day page could otherwise keep its oval background or zero padding when it
        // shows a week page.
        holder.filterTextView.setBackgroundResource(
            if (isSquarePadding) R.drawable.dashboard_ic_oval
            else R.drawable.dashboard_order_history_filter_item_background
        )

        holder.filterTextView.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                holder.itemView.context,
                if(filterPage.selected) R.color.wilhelm_buttons_primary
                else R.color.wilhelm_buttons_disabled
            )
        )

        holder.filterTextView.squareShapeRequired = isSquarePadding

        val horizontalPadding = if (isSquarePadding) {
            INITIAL_PADDING
        } else {
            holder.itemView.resources.getDimensionPixelSize(
                R.dimen.dashboard_order_history_filter_horizontal_padding
            )
        }

        // Only the left and right padding change; the top and bottom padding from the layout are
        // passed back unchanged.
        holder.filterTextView.setPadding(
            horizontalPadding,
            holder.filterTextView.paddingTop,
            horizontalPadding,
            holder.filterTextView.paddingBottom
        )

        holder.filterTextView.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    holder.itemView.context,
                    if(filterPage.selected) R.color.wilhelm_texts_primary_2
                    else R.color.wilhelm_texts_primary_1
                )
            )
        )
    }

    inner class FilterPageViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            parent.inflateWithDefaults(
                R.layout.dashboard_order_history_filter_item_view
            )
        ) {

        val filterTextView: OrderHistoryFilterTextView =
            itemView.findViewById(R.id.filterNameTextView)
        /**
         * Set on every bind before the row is shown; reading it on a holder that was never bound
         * throws.
         */
        lateinit var filterPage: FilterPage

        init {
            // Attached once when the holder is created, not on each bind. The inner class lets it
            // pass both this holder and the enclosing adapter.
            filterTextView.setOnClickListener(DispatchingClickListener(this@FilterPageViewHolder, this@FilterPageAdapter))
        }
    }

    companion object {
        /**
         * Horizontal padding given to day chips.
         */
        const val INITIAL_PADDING = 0
    }
}
