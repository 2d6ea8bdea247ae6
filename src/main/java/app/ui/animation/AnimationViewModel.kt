package app.ui.animation

import android.animation.ValueAnimator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.v_2

/**
 * The offer screen's countdown, kept across recreation: accept and reject presses
 * ([enabledState], [visibleState]), the elapsed and the total milliseconds, and the running
 * animator, which is cancelled with the view model.
 */
class AnimationViewModel : ViewModel() {
    val enabledState = v_2<Boolean>()
    val visibleState = v_2<Boolean>()
    val progressState = v_2<Int>()
    val progressMaxState = v_2<Int>()
    /** The offer the countdown belongs to; another offer starts it from 0. */
    var orderUuid: String? = null
    val animatorHolder = AnimatorHolder()

    class AnimatorHolder {
        var animator: ValueAnimator? = null
    }

    override fun onCleared() {
        animatorHolder.animator?.cancel()
    }
}
