/*
 * Callable that collapses view and, once the collapse completes, shows the red robot warning
 * through ScheduledRefreshCallback.
 */
package robots.selector

import ru.zennomex.robotsselector.RobotsSelectorView

class ScheduleRefreshCallback(
    val view: RobotsSelectorView
) : () -> Unit {
    override fun invoke() {
        view.collapse(
            onCollapseCompletionAction = ScheduledRefreshCallback(view)
        )
    }
}
