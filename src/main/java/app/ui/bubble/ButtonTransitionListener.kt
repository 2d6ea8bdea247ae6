package app.ui.bubble

import androidx.core.view.isVisible
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter

class ButtonTransitionListener(
        val holder: SingleActionViewHolder
) : TransitionListenerAdapter() {

    /**
     * Shows the holder's progress bar when the transition ends.
     */
    override fun onTransitionEnd(transition: Transition) {
        holder.progressBar.isVisible = true
    }
}
