/*
 * Scales up and moves down a visible image as the bottom sheet slides, and moves the header and
 * footer by the same offset.
 */
package bottomsheet3

import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import math.MathUtils

class SheetSlideCallback(
    private val image: ImageView?,
    private val headerView: View?,
    private val footerView: View?,
    private val peekHeight: Int,
    private val expandedHeight: Int
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Without an image, the header and footer are not moved either.
        image ?: return

        if (image.visibility == View.VISIBLE) {
            val t = MathUtils.clamp(slideOffset, 0f)
            // With peekHeight 200, expandedHeight 400 and t 0.5, scale is 1 + 0.5 × (2 − 1) = 1.5
            // and translationY is 0.5 × 200 = 100.
            val scale = 1f + t * ((expandedHeight.toFloat() / peekHeight) - 1f)
            val translationY = t * (expandedHeight - peekHeight)
            image.scaleX = scale
            image.scaleY = scale
            image.translationY = translationY

            headerView?.translationY = translationY
            footerView?.translationY = translationY
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) { /* no-op*/
    }
}
