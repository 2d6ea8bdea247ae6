package app.expandable

import android.animation.Animator
import android.view.View
import ru.zennomex.driver.wilhelm.design.system.component.ExpandableLayout

/**
 * Ends a collapse: the expandable part, now animated down to zero height, is hidden.
 */
class CollapseAnimationListener(val layout: ExpandableLayout) : (Animator) -> Unit {

    override fun invoke(animator: Animator) {
        layout.expandableLayoutView.visibility = View.GONE
    }
}
