package app.dashboard.filter

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * The outline of the filter selector's sliding background: its bounds with fully rounded ends,
 * which its elevation's shadow follows.
 */
class FilterSelectorOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
    }
}
