/*
 * Binds OrderBriefViewModel items through OrderViewHolder. It exposes spacingCallback, which gives
 * SpacingItemDecoration top and bottom multipliers for each position.
 */
package app.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.decor.SpacingItemDecoration
import app.order.binders.OrderViewHolder
import app.order.view.OrderBriefViewModel
import app.ui.binding2.BindingListAdapter
import common.callback.Callback

class SpacingAdapter(
    private val holderProvider: Callback<OrderBriefViewModel>,
    private val leadingPadding: Boolean
) : BindingListAdapter<OrderBriefViewModel>() {

    val spacingCallback: SpacingItemDecoration.OffsetProvider =
        object : SpacingItemDecoration.OffsetProvider {
            // Example: the first row gets 2 when leadingPadding is set and 0 otherwise; every
            // other row gets 1.
            override fun topFactor(view: View, position: Int): Float {
                return if (position == 0) {
                    if (leadingPadding) 2f else 0f
                } else 1f
            }

            override fun bottomFactor(view: View, position: Int): Float {
                // The last row, at itemCount - 1, gets 2; with a single item, that row also takes
                // the first-row top factor.
                return if (position == itemCount - 1) 2f else 1f
            }
        }

    /**
     * Every view type yields the same OrderViewHolder, built with holderProvider and false.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return OrderViewHolder(
            parent,
            holderProvider,
            false
        )
    }
}
