/*
 * Sets the order time label from a CollectionTimeState. Hidden clears the text, and Asap shows a
 * fixed string. Each dated state fills its own template with dateText. The spacer between the time
 * and the tariff is hidden only for Hidden.
 */
package app.order.binders

import android.view.View
import app.binding.OrderItemBinding
import app.order.view.CollectionTimeState
import ru.zennomex.driver.R

/**
 * Биндит вью с текстом времени заказа
 */
class TimeLabelBinder(
    private val viewHolder: OrderViewHolder
) : (CollectionTimeState) -> Unit {

    override fun invoke(state: CollectionTimeState) {
        val binding = viewHolder.binding as OrderItemBinding
        val res = viewHolder.itemView.resources

        // Each branch picks a different resource, so SameDay, NextDay, Scheduled and OtherDate
        // differ only in the template that wraps the same dateText.
        binding.orderTime.text = when (state) {
            is CollectionTimeState.Hidden -> ""
            is CollectionTimeState.Asap -> res.getString(R.string.now)
            is CollectionTimeState.SameDay ->
                res.getString(R.string.today_time_template, state.dateText)
            is CollectionTimeState.NextDay ->
                res.getString(R.string.tomorrow_time_template, state.dateText)
            is CollectionTimeState.Scheduled ->
                res.getString(R.string.after_tomorrow_time_template, state.dateText)
            is CollectionTimeState.OtherDate ->
                res.getString(R.string.order_for_date_template, state.dateText)
        }

        // GONE rather than INVISIBLE, so the spacer takes no room in the header when no time is
        // shown.
        binding.timeToTariffSpace.visibility =
            if (state is CollectionTimeState.Hidden) View.GONE else View.VISIBLE
    }
}
