package app.stories

import app.dispatch2.CategoryDispatcher
import app.dispatch2.SubscriptionRegistry
import javax.inject.Provider
import android.animation.Animator

/**
 * Mutable box for the current animator; null when none is held.
 */
internal class AnimatorHolder {
    var animator: Animator? = null

    /** InitializersComponent's provider of one CategoryDispatcher of kind 0: a generated binding that shares this name. */
    class NotificationRouter {
        companion object {
            @JvmField
            val INSTANCE: Provider<SubscriptionRegistry> = Provider { CategoryDispatcher(0) }
        }
    }
}
