/*
 * Holds one day's row and fills its date and total text from a DatedAmount.
 */
package app.dashboard.orders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.driver.model.DatedAmount
import app.locale.LocalizedFormatter
import ru.zennomex.driver.R

class DayTotalsViewHolder(
    itemView: View,
    private val localizeDateFormatUseCase: LocalizedFormatter
) : RecyclerView.ViewHolder(itemView) {
    private val dateView: TextView = itemView.findViewById(R.id.date)
    private val totalsView: TextView = itemView.findViewById(R.id.totals)

    fun bind(dayTotals: DatedAmount) {
        // A formatter is built on each bind from the "d MMMM" pattern: the day without padding,
        // then the full month name, e.g. "5 March" in an English locale.
        dateView.text = localizeDateFormatUseCase.execute("d MMMM").format(dayTotals.date)
        totalsView.text = dayTotals.amount.formatWithSymbol()
    }
}
