/*
 * Marks the header as selected while the country list is scrolled away from its top, and clears it
 * at the top.
 */
package app.auth.country

import androidx.recyclerview.widget.RecyclerView

class CountryScrollListener(
    val fragment: CountryFragment,
    val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.headerView?.isSelected = this.recyclerView.computeVerticalScrollOffset() != 0
    }
}
