/*
 * Row holder for one queue entry, inflated from the position layout. It looks up the name and
 * position text views once, at construction, so binding can set them directly.
 */
package app.port.queue

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.inflateView as inflateWithDefaults
import ru.zennomex.driver.R
import text2.StyledTextView

class QueuePositionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateWithDefaults(R.layout.port_queue_positions_item_position)) {
    val queueNameView: StyledTextView = itemView.findViewById(R.id.queueName)
    val queuePositionView: StyledTextView = itemView.findViewById(R.id.queuePosition)
}
