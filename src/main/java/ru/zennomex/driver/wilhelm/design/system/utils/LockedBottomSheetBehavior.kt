/*
 * Bottom sheet behavior whose touch and nested-scroll hooks all refuse or ignore input, so user
 * gestures never move the sheet, while state changes made from code still go through
 * BottomSheetBehavior.
 */
package ru.zennomex.driver.wilhelm.design.system.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Bottom sheet behavior that ignores touches and nested scrolling, so the user cannot drag the sheet. */
public class LockedBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    /**
     * Used when the behavior is declared in a layout and inflated by CoordinatorLayout.
     */
    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    public constructor() : super()

    /**
     * Returning false keeps CoordinatorLayout from routing the touch stream to this behavior for
     * dragging.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return false
    }

    /**
     * Declining here means this behavior is not sent the later nested scroll and fling calls for
     * that scroll.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean {
        return false
    }

    /**
     * consumed is left untouched, so the scrolling child keeps the whole distance.
     */
    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        // no op
    }

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: V, target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        // no op
    }
}
