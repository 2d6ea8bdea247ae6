package map.widget

import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import com.google.android.material.transition.MaterialContainerTransform

/**
 * When the robot rows have faded out, [morph] shrinks the menu (its start view) back into the
 * button stub (its end view).
 */
class ShowMenuTransitionListener(
    private val fade: Transition,
    private val morph: MaterialContainerTransform
) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        fade.removeListener(this)
        val menuView = morph.startView ?: return
        val stubView = morph.endView ?: return
        TransitionManager.beginDelayedTransition(menuView.rootView as ViewGroup, morph)
        menuView.visibility = View.INVISIBLE
        stubView.visibility = View.VISIBLE
    }
}
