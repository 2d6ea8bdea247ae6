/*
 * Updates the fragment's help button against the list after every scroll, and does nothing while
 * that button is null.
 */
package dashboard2

import androidx.recyclerview.widget.RecyclerView

class DashboardScrollListener(val fragment: DashboardFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        fragment.helpButton?.updateForTarget(rv, true)
    }
}
