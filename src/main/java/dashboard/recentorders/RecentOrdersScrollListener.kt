/*
 * Tells the parent fragment, if it implements ShadowEnabledListener, after each scroll whether the
 * list can still scroll up, passing canScrollUp's result as the shadow flag.
 */
package dashboard.recentorders

import androidx.recyclerview.widget.RecyclerView
import app.sheet2.canScrollUp
import orderhistory.filter.ShadowEnabledListener

class RecentOrdersScrollListener(
    private val fragment: RecentOrdersFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        (fragment.parentFragment as? ShadowEnabledListener)?.setShadowEnabled(
            enabled = recyclerView.canScrollUp(),
        )
    }
}
