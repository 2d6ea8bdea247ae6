package robots.selector

import android.view.animation.Animation
import ru.zennomex.robotsselector.RobotsSelectorView

class SelectorAnimationListener(
    val view: RobotsSelectorView
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    /**
     * The view is marked expanded (LoadingState) before the pending action runs, and the action is cleared afterwards so
     * it fires once; onExpanded runs last.
     */
    override fun onAnimationEnd(animation: Animation) {
        view.state = RobotLoadState.LoadingState
        view.pendingAction?.invoke()
        view.pendingAction = null
        view.onExpanded?.invoke()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

}
