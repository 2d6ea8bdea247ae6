package anim

import android.view.View
import android.view.animation.Animation
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import lj.b_2
import splash.ViewHideAnimationListener

/** Hides the view with the animation (onStart runs as it starts) and completes when it ends. */
class ViewAnimationStartOnSubscribe(
    private val view: View,
    private val animation: Animation,
    private val onStart: () -> Unit
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        animation.setAnimationListener(ViewHideAnimationListener(onStart, view, emitter as b_2))
        view.startAnimation(animation)
    }
}
