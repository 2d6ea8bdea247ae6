package anim

import android.view.View
import android.view.animation.Animation
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import lj.b_2
import splash.ViewShowAnimationListener

/** Shows the view with the animation and completes when the animation ends. */
class ViewAnimationOnSubscribe(
    private val view: View,
    private val animation: Animation,
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        animation.setAnimationListener(ViewShowAnimationListener(onStart, view, onEnd, emitter as b_2))
        view.startAnimation(animation)
    }
}
