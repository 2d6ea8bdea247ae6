package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.orderdetails.OrientationScrollListener

/**
 * A list that, while it is still scrolling, takes a new touch for itself: the touch stops the
 * scroll and the item under the finger gets a cancel instead of a click. OrientationScrollListener
 * switches this on while the list drags or settles and off once it is idle.
 */
class OrientationAwareRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    var interceptCancelEnabled: Boolean = false

    init {
        addOnScrollListener(OrientationScrollListener(this))
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val intercepted = super.onInterceptTouchEvent(e)
        return intercepted || (interceptCancelEnabled && e.actionMasked == MotionEvent.ACTION_DOWN)
    }
}
