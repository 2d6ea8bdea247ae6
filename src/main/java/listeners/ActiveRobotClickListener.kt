package listeners

import android.view.View
import app.robots.selector.RobotSliderController
import robots.selector.RobotLoadState
import ru.zennomex.robotsselector.RobotsSelectorView

/**
 * A tap on the active robot's row: tells the selector's listener whether the list is open
 * (expanded).
 */
class ActiveRobotClickListener(
    private val view: RobotsSelectorView,
    private val holder: RobotSliderController
) : View.OnClickListener {

    override fun onClick(v: View) {
        view.onActiveRobotClickListener?.invoke(view.state is RobotLoadState.LoadingState)
    }
}
