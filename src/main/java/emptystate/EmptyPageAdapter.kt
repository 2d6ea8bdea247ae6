/*
 * Fills a RecyclerView with spanCount copies of the empty_page layout. Each copy is a freshly
 * inflated view with no per-position data.
 */
package emptystate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sheet2.inflateView as inflateWithDefaults
import ru.zennomex.driver.R

class EmptyPageAdapter(
    private val spanCount: Int
) : RecyclerView.Adapter<EmptyPageAdapter.EmptyPageViewHolder>() {

    /**
     * Zero gives an empty list; each position is identical.
     */
    override fun getItemCount(): Int = spanCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyPageViewHolder {
        return EmptyPageViewHolder(parent)
    }

    override fun onBindViewHolder(holder: EmptyPageViewHolder, position: Int) {
        // Nothing to bind here
    }

    /**
     * Inflates empty_page into parent through inflateWithDefaults when the holder is created.
     */
    inner class EmptyPageViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflateWithDefaults(R.layout.empty_page))
}
