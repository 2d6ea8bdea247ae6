/*
 * Lists reject reasons in a RecyclerView, draws each row in its item's color and reports taps
 * through the callback the adapter was created with.
 */
package app.drasaza

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.inflateView as inflateWithDefaults
import ru.zennomex.driver.R
import text2.StyledTextView

class RejectReasonsAdapter(
    private val items: List<RejectReasonItem>,
    private val onItemClick: (RejectReasonItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RejectReasonViewHolder).bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * viewType is ignored and every holder is a RejectReasonViewHolder, so the cast in
     * onBindViewHolder holds.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        RejectReasonViewHolder(parent, onItemClick)

    class RejectReasonViewHolder(
        parent: ViewGroup,
        val onReasonSelected: (RejectReasonItem) -> Unit
    ) : RecyclerView.ViewHolder(
        parent.inflateWithDefaults(R.layout.item_order_reject_reason)
    ) {
        private val reasonView: StyledTextView =
            itemView.findViewById(R.id.itemOrderRejectReasonTextView)

        fun bind(item: RejectReasonItem) {
            reasonView.text = item.rejectReason.reasonText
            reasonView.color = item.color
            reasonView.applyColor()
            // The listener is set again on each bind, so a recycled row reports the item it now
            // shows and not the one it showed before.
            reasonView.setOnClickListener {
                onReasonSelected(item)
            }
        }
    }
}
