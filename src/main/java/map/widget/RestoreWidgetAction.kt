/*
 * Shows the floating button again and moves it to the switching menu's button centre.
 */
package map.widget

class RestoreWidgetAction(
    val controller: OverlayWidgetManager,
    val menu: SwitchingMenuWidget
) : () -> Unit {
    override fun invoke() {

        controller.widget?.show()
        controller.widget?.moveTo(menu.buttonCenter)
    }
}
