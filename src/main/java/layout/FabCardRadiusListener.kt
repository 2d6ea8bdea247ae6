/*
 * Sets the card corner radius of the expandable FAB once layout gives the button a height, then
 * unregisters itself.
 */
package layout

import android.view.ViewTreeObserver
import ru.zennomex.driver.R
import ru.zennomex.driver.view.ExpandableFloatingActionButton

class FabCardRadiusListener(private val fab: ExpandableFloatingActionButton) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (fab.height > 0) {
            // Integer pixels: half the height minus twice the elevation dimension. Height 112 with
            // elevation 8 gives 56 - 16 = 40, and height 113 also gives 40.
            val cardRadius = (fab.height / 2 - fab.resources.getDimensionPixelSize(R.dimen.fab_card_elevation) * 2).toFloat()
            // A result of zero or less leaves the listener registered, so a later layout pass
            // tries again.
            if (cardRadius > 0) {
                fab.cardView.radius = cardRadius
                fab.cardView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
