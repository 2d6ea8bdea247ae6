/*
 * Inflates the given layout without attaching it, leaving that to RecyclerView, and declares bind
 * plus no-op attach and detach hooks.
 */
package dormetix.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ItemViewHolder<in T>(parent: ViewGroup, layoutRes: Int) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {
    abstract fun bind(item: T)

    open fun onAttached() = Unit

    open fun onDetached() = Unit
}
