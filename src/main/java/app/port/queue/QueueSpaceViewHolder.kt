/*
 * Row holder that only inflates the queue spacer layout. It keeps no view references to bind.
 */
package app.port.queue

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.inflateView as inflateWithDefaults
import ru.zennomex.driver.R

class QueueSpaceViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflateWithDefaults(R.layout.port_queue_positions_item_space))
