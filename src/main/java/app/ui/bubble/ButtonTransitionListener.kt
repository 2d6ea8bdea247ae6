package app.ui.bubble

import a5.q_2
import gn.show
import app.sheet2.TransitionListenerAdapter

class ButtonTransitionListener(
        val holder: SingleActionViewHolder
) : TransitionListenerAdapter() {

    /**
     * Shows the holder's progress bar when d is called.
     */
    override fun d(transition: q_2) {
        holder.progressBar.show()
    }
}
