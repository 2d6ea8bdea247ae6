package belvirex

import android.view.View
import android.widget.TextView
import android.widget.ViewSwitcher
import text2.AnimatedTextSwitcher

/**
 * Makes the TextViews the indicator's text switcher shows (IndicatorTextUpdater reads its current
 * view as a TextView).
 */
internal class ViewFactory(private val switcher: AnimatedTextSwitcher) : ViewSwitcher.ViewFactory {

    override fun makeView(): View = TextView(switcher.context)
}
