/*
 * Collapse-completion action that shows the red robot warning on view.
 */
package robots.selector

import ru.zennomex.robotsselector.RobotsSelectorView

class ScheduledRefreshCallback(
    val view: RobotsSelectorView
) : () -> Unit {
    override fun invoke() {
        view.showRedRobotWarning()
    }
}
