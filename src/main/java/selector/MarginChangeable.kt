package selector

import android.view.View
import ru.zennomex.robotsselector.RobotsSelectorView

/**
 * The robots selector's first layout: the rows are added once the view has its size (setRobotsList
 * does the same for a changed list). Removes itself after that one call.
 */
class MarginChangeable(private val view: RobotsSelectorView) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        v.removeOnLayoutChangeListener(this)
        view.layoutRobots()
    }
}
