/*
 * Moves a sheet's child view to follow an Int-valued animator, keeping its current top in a shared
 * Ref and reporting each new top to the behavior's slide dispatch.
 */
package app.sheet2

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.ViewCompat
import kotlin.jvm.internal.Ref
import ru.zennomex.driver.wilhelm.design.system.utils.WilhelmBottomSheetBehavior

class SheetAnimatorUpdateListener(
    private val currentTop: Ref.IntRef,
    private val child: View,
    private val behavior: WilhelmBottomSheetBehavior<*>,
    private val state: WilhelmBottomSheetBehavior.State
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        // Offsets by the change since the last frame, so with currentTop 500 and animated value
        // 480 the child moves up 20 px.
        ViewCompat.offsetTopAndBottom(child, value - currentTop.element)
        currentTop.element = value
        behavior.dispatchOnSlide(value)
    }
}
