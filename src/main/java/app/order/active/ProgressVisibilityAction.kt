package app.order.active

import android.view.View

/** Shows the container's progress block while the active order loads and hides it once loading ends. */
class ProgressVisibilityAction(private val owner: ActiveOrderContainerFragment) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        owner.progressLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
