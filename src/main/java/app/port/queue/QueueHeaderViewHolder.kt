/*
 * Row holder that inflates the queue header layout into the parent and keeps no view references.
 */
package app.port.queue

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.inflateView as inflateWithDefaults
import ru.zennomex.driver.R

class QueueHeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateWithDefaults(R.layout.port_queue_positions_item_header))
