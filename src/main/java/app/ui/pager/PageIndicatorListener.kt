/*
 * Forwards ViewPager2 scroll progress to a ButtonPageIndicator while a swipe is under way.
 */
package app.ui.pager

import androidx.viewpager2.widget.ViewPager2
import ru.zennomex.driver.wilhelm.design.system.component.ButtonPageIndicator

class PageIndicatorListener(private val indicatorView: ButtonPageIndicator) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // positionOffset is the fraction, from 0 up to under 1, toward the next page. For example,
        // 0.5 means halfway from page 2 to page 3.
        indicatorView.updateIndicatorPosition(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
    }
}
