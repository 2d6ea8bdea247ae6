/*
 * Zero-argument callable that shows the red robot warning on view.
 */
package robots.selector

import ru.zennomex.robotsselector.RobotsSelectorView

class ResetCallback(
    val view: RobotsSelectorView
) : () -> Unit {
    override fun invoke() {
        view.showRedRobotWarning()
    }
}
