package app.spin

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** After the first layout, scrolls the list so that the centered partner view sits in its middle. */
class CenterOnLayoutListener(val host: GardaVioFragment, val recyclerView: RecyclerView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first so centering runs only once, not on later layouts, including the one this
        // scroll causes.
        view.removeOnLayoutChangeListener(this)

        val first = GardaVioFragment.findCenteredPartnerView(host)
        if (first != null) {
            // E.g. x 100 and width 60 give 130; with list width 200 the list scrolls 30 pixels
            // right.
            val centeredPartnerViewCenter = (first.x + first.width / 2).toInt()
            val recyclerViewCenter = recyclerView.width / 2
            recyclerView.scrollBy(centeredPartnerViewCenter - recyclerViewCenter, 0)
        }
    }
}
