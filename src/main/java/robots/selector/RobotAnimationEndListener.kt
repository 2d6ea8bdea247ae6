package robots.selector

import android.view.animation.Animation
import app.camera2.TaskRunnable
import ru.zennomex.robotsselector.RobotsSelectorView

class RobotAnimationEndListener(
    val view: RobotsSelectorView,
    val index: Int
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    /**
     * currentRobotsList is read when the animation ends, so index must still be in range then;
     * selection is posted rather than run inline.
     */
    override fun onAnimationEnd(animation: Animation) {
        val robot = view.currentRobotsList[index]
        val selectCallback = RobotSelectCallback(view, robot)
        view.post(TaskRunnable(view, robot, selectCallback))
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

}
