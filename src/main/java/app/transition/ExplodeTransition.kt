package app.transition

import a5.e_2
import a5.k0_2
import a5.y_2
import android.animation.Animator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import ru.zennomex.driver.R

/**
 * Moves views horizontally between their place and a point past the scene root's left or right
 * edge; the vertical offset is always zero.
 */
class ExplodeTransition : k0_2() {
    /**
     * Shared scratch buffer; computeExplodeOffset overwrites it, so read its values right after
     * that call.
     */
    val screenLocation: IntArray = IntArray(2)

    init {
        s = e_2()
    }

    /**
     * A view at (100, 200) with size 50x40 is stored as Rect(100, 200, 150, 240).
     */
    private fun captureScreenBounds(transitionValues: y_2) {
        val view: View = transitionValues.b
        view.getLocationOnScreen(screenLocation)
        val left = screenLocation[0]
        val top = screenLocation[1]
        val right = left + view.width
        val bottom = top + view.height
        transitionValues.a.put(
            "android:explode:screenBounds",
            Rect(left, top, right, bottom)
        )
    }

    override fun R(
        sceneRoot: ViewGroup,
        view: View,
        startValues: y_2,
        endValues: y_2
    ): Animator? {
        // Without captured bounds there is nothing to animate, so no animator is made.
        val screenBounds: Rect = endValues.a.get("android:explode:screenBounds") as? Rect ?: return null
        val x = view.translationX
        val y = 0f
        val left = screenBounds.left
        val top = screenBounds.top
        val returnView = x
        val returnY = 0f
        computeExplodeOffset(sceneRoot, screenBounds, screenLocation)
        return ExplodeAnimator.create(
            view,
            endValues,
            left,
            top,
            returnView + screenLocation[0],
            returnY,
            x,
            y,
            d,
            this,
            true
        )
    }

    override fun S(
        sceneRoot: ViewGroup,
        view: View,
        startValues: y_2,
        endValues: y_2
    ): Animator? {
        val screenBounds: Rect = startValues.a.get("android:explode:screenBounds") as? Rect ?: return null
        view.setElevation(startValues.b.elevation)
        val left = screenBounds.left
        val top = screenBounds.top
        val x = view.translationX
        val y = 0f
        val z = startValues.b.getTag(R.id.transition_position)
        val positionArray = z as? IntArray
        val returnX: Float
        if (positionArray != null) {
            val startX = positionArray[0]
            val startY = positionArray[1]
            // A tagged x of 300, bounds left 100 and translation 0 give a start of 200; the bounds
            // then move to the tagged position.
            returnX = startX - screenBounds.left + x
            screenBounds.offsetTo(startX, startY)
        } else returnX = x
        computeExplodeOffset(sceneRoot, screenBounds, screenLocation)
        return ExplodeAnimator.create(
            view,
            startValues,
            left,
            top,
            x,
            y,
            returnX + screenLocation[0],
            y,
            d,
            this,
            true
        )
    }

    // Horizontal offset that moves the bounds past the scene root's right or left edge.
    fun computeExplodeOffset(view: View, centralSensorBounds: Rect, i: IntArray) {
        // i can be screenLocation itself, so l and r are read before i is written.
        view.getLocationOnScreen(screenLocation)
        val l = screenLocation[0]
        val r = l + view.width
        val w = (r-l)/2
        // Root at 0, width 1080, half 540: bounds 600..800 (centre 700) give 1080-600=480; bounds
        // 100..300 (centre 200) give 0-300=-300.
        i[0] = if (centralSensorBounds.centerX()-w > 0) r - centralSensorBounds.left else l - centralSensorBounds.right
        i[1] = 0
    }

    /**
     * Both capture hooks call P(v) and then record the same screen bounds.
     */
    override fun g(v: y_2) {
        P(v)
        captureScreenBounds(v)
    }

    override fun j(v: y_2) {
        P(v)
        captureScreenBounds(v)
    }
}
