/*
 * Gives the fragment's background view a new corner drawable with 16 dp radii in the primary day
 * color, then shows the error view for true and hides it for false; a missing error view is
 * skipped.
 */
package app.stories

import androidx.core.view.isVisible
import app.sheet2.SheetDimens
import app.ui.drawable.CornerDrawable
import orderfilter.getColorCompat as color
import ru.zennomex.driver.R

internal class BackgroundUpdater(
    private val host: StoriesFragment
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        host.backgroundView.background = CornerDrawable().apply {
            setCornerRadii(SheetDimens.dpToPx(16), SheetDimens.dpToPx(16))
            setFillColor(host.requireContext().color(R.color.wilhelm_bg_independent_primary_day))
        }
        host.errorView?.isVisible = visible
    }
}
