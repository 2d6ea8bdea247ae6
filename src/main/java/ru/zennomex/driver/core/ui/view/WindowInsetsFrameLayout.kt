/*
 * Passes window insets down to each child as its own copy, so one child consuming them cannot hide
 * them from its siblings.
 */
package ru.zennomex.driver.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout

/**
 * FrameLayout для прогона Insets сквозь себя
 */
class WindowInsetsFrameLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Insets that arrive already consumed are not dispatched at all, and the original object
        // is returned unchanged either way.
        if (!insets.isConsumed) {
            for (i in 0 until childCount) {
                getChildAt(i).dispatchApplyWindowInsets(WindowInsets(insets))
            }
        }
        return insets
    }

}
