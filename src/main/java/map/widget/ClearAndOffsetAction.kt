/*
 * Shows the owner's widget at the switching menu's button center, then animates icon alpha.
 */
package map.widget

internal class ClearAndOffsetAction(val owner: OverlayWidgetManager, val params: SwitchingMenuWidget, val offset: Int) : () -> Unit {
    override fun invoke() {
        owner.widget?.show()
        owner.widget?.moveTo(params.buttonCenter)
        owner.animateIconAlpha(-offset, 0.64f, null)
    }
}
