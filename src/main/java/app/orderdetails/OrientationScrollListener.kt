/*
 * Sets the wrapped OrientationAwareRecyclerView's interceptCancelEnabled from the scroll state of
 * whichever RecyclerView reports to this listener.
 */
package app.orderdetails

import androidx.recyclerview.widget.RecyclerView
import ru.zennomex.driver.wilhelm.design.system.component.OrientationAwareRecyclerView

class OrientationScrollListener(
    private val recyclerView: OrientationAwareRecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The flag is true while dragging or settling and false once scrolling becomes idle; the
        // reporting view's parameter is ignored in favour of the constructor's view.
        this.recyclerView.interceptCancelEnabled = newState != RecyclerView.SCROLL_STATE_IDLE
    }
}
