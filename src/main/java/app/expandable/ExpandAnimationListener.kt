package app.expandable

import android.animation.Animator
import android.view.ViewGroup
import ru.zennomex.driver.wilhelm.design.system.component.ExpandableLayout

/**
 * Ends an expansion: the expandable part goes back to wrapping its content, so it follows later
 * changes of its content's size instead of keeping the measured height.
 */
class ExpandAnimationListener(val layout: ExpandableLayout) : (Animator) -> Unit {

    override fun invoke(animator: Animator) {
        layout.expandableLayoutView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layout.expandableLayoutView.requestLayout()
    }
}
