package belrinex.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.port.queue.QueueHeaderViewHolder
import app.port.queue.QueuePositionViewHolder
import app.port.queue.QueueSpaceViewHolder
import app.queue.state.QueueState

/**
 * The port queue rows: a position shows the queue's name and the driver's place in it, Active is
 * the space row around the positions, Unknown the header row.
 */
class BelriNexAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<QueueState>() {
        override fun areItemsTheSame(oldItem: QueueState, newItem: QueueState): Boolean =
            oldItem == newItem ||
                oldItem is QueueState.Position && newItem is QueueState.Position && oldItem.queueName == newItem.queueName

        override fun areContentsTheSame(oldItem: QueueState, newItem: QueueState): Boolean = oldItem == newItem
    })

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int = when (differ.currentList[position]) {
        is QueueState.Position -> TYPE_POSITION
        QueueState.Active -> TYPE_SPACE
        QueueState.Unknown -> TYPE_HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_POSITION -> QueuePositionViewHolder(parent)
        TYPE_SPACE -> QueueSpaceViewHolder(parent)
        else -> QueueHeaderViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        if (holder is QueuePositionViewHolder && item is QueueState.Position) {
            holder.queueNameView.text = item.queueName
            holder.queuePositionView.text = item.positionDescription
        }
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_POSITION = 1
        private const val TYPE_SPACE = 2
    }
}
