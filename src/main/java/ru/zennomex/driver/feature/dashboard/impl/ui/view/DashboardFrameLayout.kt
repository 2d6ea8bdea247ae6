/*
 * Lets its owner take a gesture away from the children: it intercepts when touchInterceptor
 * returns true or when FrameLayout would anyway.
 */
package ru.zennomex.driver.feature.dashboard.impl.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A FrameLayout whose touch interception can be extended by [touchInterceptor].
 */
internal class DashboardFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var touchInterceptor: ((ev: MotionEvent) -> Boolean)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Elvis binds tighter than ||. A null interceptor falls back to super, and a true result
        // skips super.
        return touchInterceptor?.invoke(ev) ?: false || super.onInterceptTouchEvent(ev)
    }
}
