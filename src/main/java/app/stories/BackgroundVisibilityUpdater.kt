/*
 * Shows or hides the fragment's progress bar to match the argument and swaps the background to
 * match. While hidden, the background is the stories background drawable. While visible, it is a
 * new corner drawable with 16 dp radii in the primary day color. A missing progress bar is skipped
 * by the safe call.
 */
package app.stories

import androidx.core.view.isVisible
import app.sheet2.SheetDimens
import app.ui.drawable.CornerDrawable
import orderfilter.getColorCompat as color
import orderfilter.drawable
import ru.zennomex.driver.R

internal class BackgroundVisibilityUpdater(
    private val host: StoriesFragment
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        host.progressBar?.isVisible = visible
        host.backgroundView.background = if (!visible) {
            host.requireContext().drawable(R.drawable.stories_view_background)
        } else {
            CornerDrawable().apply {
                setCornerRadii(SheetDimens.dpToPx(16), SheetDimens.dpToPx(16))
                setFillColor(host.requireContext().color(R.color.wilhelm_bg_independent_primary_day))
            }
        }
    }
}
