/*
 * Asks the presenter to switch to the chosen robot status, then closes the switching menu with its
 * animation, handing RestoreWidgetOnRobotAction to bring the button back.
 */
package map.widget

import app.chatbutton.IconColor

class RobotStatusChangeHandler(
    val controller: OverlayWidgetManager,
    val menu: SwitchingMenuWidget
) : (IconColor) -> Unit {
    override fun invoke(newStatus: IconColor) {
        (controller.presenter as FloatingButtonPresenter).switchRobot(newStatus)

        controller.showSwitchingMenu(
            RestoreWidgetOnRobotAction(
                controller = controller,
                menu = menu
            )
        )
    }
}
