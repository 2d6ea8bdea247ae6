/*
 * Forwards a chosen IconColor to the presenter's switchRobot, then calls showSwitchingMenu with
 * onDone.
 */
package map.widget

import app.chatbutton.IconColor

internal class RobotStatusHandler(val owner: OverlayWidgetManager, val onDone: () -> Unit) : (IconColor) -> Unit {
    override fun invoke(newRobotStatus: IconColor) {
        owner.presenter.switchRobot(newRobotStatus)
        owner.showSwitchingMenu(onDone)
    }
}
