package map.widget

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

/** Runs [onEnd] when the transition ends. */
class TransitionEndListener(
    private val onEnd: () -> Unit
) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        onEnd()
    }
}
