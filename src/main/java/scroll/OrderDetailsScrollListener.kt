package scroll

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import ru.zennomex.driver.wilhelm.design.system.component.OrderDetailsBottomSheetView

/**
 * Scroll listener of the order details sheet: the header shadow shows once the content is scrolled
 * away from the top, and the sheet's onScrollChangeListener hears of every scroll.
 */
class OrderDetailsScrollListener(
    private val sheet: OrderDetailsBottomSheetView
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        sheet.headerShadow.isVisible = scrollY > 0
        sheet.onScrollChangeListener()
    }
}
