/*
 * Visibility transition that moves views horizontally past an edge of the scene root, with
 * circular propagation for start delays. Both capture hooks store each view's on-screen bounds
 * under one key. onAppear and onDisappear read those bounds and call computeExplodeOffset to get
 * the shift beyond the scene edge. They then hand the resulting X values, with Y fixed at zero, to
 * ExplodeAnimator.create. A missing bounds entry yields no animator.
 */
package app.transition

import android.animation.Animator
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.transition.CircularPropagation
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import ru.zennomex.driver.R

class ExplodeTransition : Visibility() {
    /**
     * Shared scratch buffer: capture writes a view's screen position into it, and
     * computeExplodeOffset overwrites it with the root position and then the offset.
     */
    val screenLocation: IntArray = IntArray(2)

    init {
        propagation = CircularPropagation()
    }

    private fun captureScreenBounds(transitionValues: TransitionValues) {
        val view: View = transitionValues.view
        view.getLocationOnScreen(screenLocation)
        val left = screenLocation[0]
        val top = screenLocation[1]
        val right = left + view.width
        val bottom = top + view.height
        // The key here must match the one read in onAppear and onDisappear.
        transitionValues.values.put(
            "android:explode:screenBounds",
            Rect(left, top, right, bottom)
        )
    }

    override fun onAppear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        if (endValues == null) return null
        val screenBounds: Rect = endValues.values["android:explode:screenBounds"] as? Rect ?: return null
        val x = view.translationX
        val y = 0f
        val left = screenBounds.left
        val top = screenBounds.top
        val returnView = x
        val returnY = 0f
        // The offset lands in screenLocation[0] because screenLocation itself is passed as the
        // output array.
        computeExplodeOffset(sceneRoot, screenBounds, screenLocation)
        // The first X value is translationX plus the offset and the second is translationX, so the
        // appearing view starts outside the scene.
        return ExplodeAnimator.create(
            view,
            endValues,
            left,
            top,
            returnView + screenLocation[0],
            returnY,
            x,
            y,
            interpolator,
            this,
            true
        )
    }

    override fun onDisappear(
        sceneRoot: ViewGroup,
        view: View,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        if (startValues == null) return null
        val screenBounds: Rect = startValues.values["android:explode:screenBounds"] as? Rect ?: return null
        // Gives the animated view the elevation of the view the start values came from.
        view.setElevation(startValues.view.elevation)
        val left = screenBounds.left
        val top = screenBounds.top
        val x = view.translationX
        val y = 0f
        val z = startValues.view.getTag(R.id.transition_position)
        val positionArray = z as? IntArray
        val returnX: Float
        // A stored transition_position moves the bounds there. Example: left 200, stored X 500,
        // translationX 0 gives returnX 300, and the offset is then measured from the moved bounds.
        if (positionArray != null) {
            val startX = positionArray[0]
            val startY = positionArray[1]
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
            interpolator,
            this,
            true
        )
    }

    // Horizontal offset that moves the bounds past the scene root's right or left edge.
    fun computeExplodeOffset(view: View, centralSensorBounds: Rect, i: IntArray) {
        view.getLocationOnScreen(screenLocation)
        val l = screenLocation[0]
        val r = l + view.width
        val w = (r-l)/2
        // Root at 0..1000 gives w 500. Bounds 600..800, centre 700, give 1000-600 = 400, moving
        // right past the right edge. Bounds 100..300 give 0-300 = -300, moving left.
        i[0] = if (centralSensorBounds.centerX()-w > 0) r - centralSensorBounds.left else l - centralSensorBounds.right
        i[1] = 0
    }

    /**
     * Both capture hooks record Visibility's values and then the same screen bounds.
     */
    override fun captureEndValues(v: TransitionValues) {
        super.captureEndValues(v)
        captureScreenBounds(v)
    }

    override fun captureStartValues(v: TransitionValues) {
        super.captureStartValues(v)
        captureScreenBounds(v)
    }
}
