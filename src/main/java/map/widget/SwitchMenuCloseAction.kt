/*
 * Logs closing the switching menu without changing robot, then calls showSwitchingMenu; the
 * presenter must be a FloatingButtonPresenter.
 */
package map.widget

import ru.zennomex.driver.R

internal class SwitchMenuCloseAction(val owner: OverlayWidgetManager, val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        (owner.presenter as FloatingButtonPresenter).analytics.logEvent(R.string.map_widget_event_switching_menu_close_without_robot_changing)
        owner.showSwitchingMenu(onDone)
    }
}
