package base

import app.dispatch2.NavigationEventDispatcher
import app.dispatch2.SubscriptionRegistry
import javax.inject.Provider
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * The app's base activity: an AppCompatActivity that sets the given layout as its content.
 */
open class ActionAdapter(@LayoutRes contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId) {
    /** InitializersComponent's provider of one NavigationEventDispatcher: a generated binding that shares this name. */
    class NotificationRouter {
        companion object {
            @JvmField
            val INSTANCE: Provider<SubscriptionRegistry> = Provider { NavigationEventDispatcher() }
        }
    }
}
