/*
 * Logs the switching-menu close-without-robot-change analytics event, then closes the menu with
 * its animation and has RestoreWidgetAction bring the button back.
 */
package map.widget

import ru.zennomex.driver.R

class CloseMenuAction(
    val controller: OverlayWidgetManager,
    val menu: SwitchingMenuWidget
) : () -> Unit {
    override fun invoke() {
        (controller.presenter as FloatingButtonPresenter).analytics.logEvent(
            R.string.map_widget_event_switching_menu_close_without_robot_changing
        )
        controller.showSwitchingMenu(
            RestoreWidgetAction(
                controller = controller,
                menu = menu
            )
        )
    }
}
