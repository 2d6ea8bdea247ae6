/*
 * Positions and animates views shown through a WindowManager by editing the x and y of their
 * WindowManager.LayoutParams. Each helper needs a view whose layout params are of that type,
 * otherwise the cast throws. centerOf and moveCenterTo convert between a frame's center and its
 * top-left corner. Both animators are returned unstarted, so the caller must start them.
 */
package app.window2

import auth.phone.lastFourDigits
import android.animation.ValueAnimator
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import dj.b_2
import map.widget.TranslationUpdateListener

object WindowViewUtils : b_2 {

    @JvmStatic
    fun centerOf(view: View): Point {
        val frame = view.layoutParams as WindowManager.LayoutParams
        return Point(frame.x + frame.width / 2, frame.y + frame.height / 2)
    }

    @JvmStatic
    fun moveCenterTo(view: View, point: Point, wm: WindowManager) {
        val frame = view.layoutParams as WindowManager.LayoutParams
        frame.x = point.x - frame.width / 2
        frame.y = point.y - frame.height / 2
        wm.updateViewLayout(view, frame)
    }

    @JvmStatic
    fun animateHorizontal(view: View, translationX: Int, wm: WindowManager): ValueAnimator {
        val params = view.layoutParams as WindowManager.LayoutParams
        return ValueAnimator.ofInt(params.x, params.x + translationX).apply {
            addUpdateListener(
                TranslationUpdateListener(
                    params,
                    view,
                    wm,
                    0
                )
            )
        }
    }

    @JvmStatic
    fun animateVertical(view: View, translationY: Int, wm: WindowManager): ValueAnimator {
        val params = view.layoutParams as WindowManager.LayoutParams
        return ValueAnimator.ofInt(params.y, params.y + translationY).apply {
            addUpdateListener(
                TranslationUpdateListener(
                    params,
                    view,
                    wm,
                    1
                )
            )
        }
    }

    @JvmStatic
    fun lastFourDigits(phone: String): String = phone.lastFourDigits()
}
