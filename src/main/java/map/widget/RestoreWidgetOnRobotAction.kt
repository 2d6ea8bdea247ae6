/*
 * Same steps as RestoreWidgetAction: shows the button and moves it to the menu's button centre.
 */
package map.widget

class RestoreWidgetOnRobotAction(
    val controller: OverlayWidgetManager,
    val menu: SwitchingMenuWidget
) : () -> Unit {
    override fun invoke() {
        controller.widget?.show()
        controller.widget?.moveTo(menu.buttonCenter)
    }
}
