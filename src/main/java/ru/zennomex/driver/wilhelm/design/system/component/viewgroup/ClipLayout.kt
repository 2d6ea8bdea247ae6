/*
 * Clips everything the children draw to a rectangle that starts at the left edge, is clipWidth
 * pixels wide and spans the layout's height. Setting clipWidth rebuilds the rectangle and redraws
 * with a wider or narrower visible strip.
 */
package ru.zennomex.driver.wilhelm.design.system.component.viewgroup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

internal class ClipLayout constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    var clipWidth = 0f
        set(value) {
            field = value
            updateClipPath()
            invalidate()
        }

    private val clipPath = Path()

    override fun dispatchDraw(canvas: Canvas) {
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilt on resize because the clip rectangle's height follows the layout's height.
        updateClipPath()
    }

    private fun updateClipPath() {
        clipPath.reset()
        clipPath.addRect(0f, 0f, clipWidth, height.toFloat(), Path.Direction.CW)
        clipPath.close()
    }
}
