package map.widget

import android.graphics.Rect

/**
 * A double tap on the button, with its rect: with the mode switcher feature on, the button fades
 * out and the robot switching menu opens over it (HideAfterPositionAction). Answers whether the
 * menu opens.
 */
class ScreenRectAction(val manager: OverlayWidgetManager) : (Rect) -> Boolean {
    override fun invoke(bounds: Rect): Boolean {
        val presenter = manager.presenter as FloatingButtonPresenter
        if (!presenter.experiments.floatingButtonModeSwitcher.value) {
            return false
        }
        manager.hideTooltip()
        manager.removeSwitchingMenu()
        val menu = SwitchingMenuWidget(manager.context)
        menu.onStateChanged = RobotStatusChangeHandler(manager, menu)
        manager.switchingMenu = menu
        presenter.activeRobot?.let { manager.updateRobotStatus(it) }
        manager.animateIconAlpha(0, 0f, HideAfterPositionAction(manager, bounds))
        return true
    }
}
