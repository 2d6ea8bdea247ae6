package app.stories

import android.animation.Animator

/**
 * Mutable box for the current animator; null when none is held.
 */
internal class AnimatorHolder {
    var animator: Animator? = null
}
