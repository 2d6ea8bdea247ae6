package map.widget

import android.animation.Animator

internal class PanelAnimationEndListener(
    private val controller: FloatingDriverButton
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        // Near the close target, the button snaps onto it and the icon hides once that snap ends.
        if (controller.isNearClose()) {
            controller.snapToClose(controller.iconView)
            // No listener is added when snapAnimator is null.
            controller.snapAnimator?.addListener(ReshowAnimationEndListener(controller))
            return
        }
        // Otherwise the status view shows again, the close target starts hiding, and state becomes
        // Idle (the fifth State).
        with(controller) {
            statusView.startAnimation(FloatingDriverButton.showAnimation)
            createCloseHideAnimator().start()
            state = FloatingDriverButton.State.Idle
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        // no-op
    }

    override fun onAnimationRepeat(animator: Animator) {
        // no-op
    }

    override fun onAnimationStart(animator: Animator) {
        // no-op
    }
}
