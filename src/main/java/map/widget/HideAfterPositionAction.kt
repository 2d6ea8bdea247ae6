/*
 * When invoked, shows the owner's switching menu at the given bounds, then removes the widget's
 * views.
 */
package map.widget

import android.graphics.Rect

class HideAfterPositionAction(
    private val owner: OverlayWidgetManager,
    private val bounds: Rect
) : Function0<Unit> {
    override fun invoke() {
        this.owner.switchingMenu?.show(bounds)
        this.owner.widget?.removeViews()
    }
}
