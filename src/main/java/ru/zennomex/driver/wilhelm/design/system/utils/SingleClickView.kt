/*
 * Plain view that consumes no touches itself and exposes a gesture detector built with a
 * SingleClickGestureListener for this view.
 */
package ru.zennomex.driver.wilhelm.design.system.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import app.sheet2.SingleClickGestureListener

public class SingleClickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * The view never feeds this detector events, since onTouchEvent returns false; callers must
     * pass MotionEvents to clickDetector.onTouchEvent themselves.
     */
    @JvmField
    public val clickDetector: GestureDetectorCompat = GestureDetectorCompat(context, SingleClickGestureListener(this))

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = false
}
