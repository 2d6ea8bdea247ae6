package registration.chat

import androidx.recyclerview.widget.RecyclerView
import extensions.canScrollDown

class ScreenScrollListener(private val fragment: TorsaNoFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The header is highlighted unless the list shows its first item.
        fragment.screenHeaderView?.isSelected = fragment.layoutManager?.g1() != 0
        // Reaching the bottom hides the new-messages button; this listener never shows it again.
        if (!recyclerView.canScrollDown()) {
            fragment.newMessagesFabVisible = false
        }
    }
}
