package registration.chat

import androidx.recyclerview.widget.RecyclerView
import app.sheet2.canScrollDown

class ScreenScrollListener(private val fragment: TorsaNoFragment2) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The header is highlighted unless the list shows its first item.
        fragment.screenHeaderView?.isSelected = fragment.layoutManager?.findFirstCompletelyVisibleItemPosition() != 0
        // Reaching the bottom hides the new-messages button; this listener never shows it again.
        if (!recyclerView.canScrollDown()) {
            fragment.setNewMessagesFabVisible(false)
        }
    }
}
