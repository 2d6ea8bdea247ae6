/*
 * Android router for the floating button. Every navigation method first stops
 * FloatingDriverAppButtonService. It then either runs the stored return callback or builds an
 * activity intent from the application context and sends it through launchIntent.
 */
package map.widget

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import ll.z_2.h as activityPendingIntent
import app.navigation.callbacks.ScreenNavigator
import ru.zennomex.driver.feature.mapwidget.service.FloatingDriverAppButtonService
import timber.log.Timber

class FloatingButtonRouterImpl(
    private val applicationContext: Context,
    private val startMainActivityRouter: ScreenNavigator
) : FloatingButtonRouter {

    /**
     * returnToApp throws UninitializedPropertyAccessException unless setReturnToAppCallback ran
     * first.
     */
    private lateinit var returnToAppCallback: () -> Unit

    override fun returnToApp() {
        close()
        // Runs after the service is stopped, so the callback sees the button already closed.
        returnToAppCallback.invoke()
    }

    override fun openMainActivity() {
        close()
        startMainActivityRouter.createLoginIntent(applicationContext).launchIntent()
    }

    override fun setReturnToAppCallback(callback: () -> Unit) {
        returnToAppCallback = callback
    }

    override fun close() {
        applicationContext.stopService(Intent(applicationContext, FloatingDriverAppButtonService::class.java))
    }

    override fun openOrder(orderId: String) {
        close()
        startMainActivityRouter.createScreenIntent(applicationContext, null, orderId).launchIntent()
    }

    fun Intent.launchIntent() {
        try {
            // Starting an activity from the application context, not an Activity, requires
            // FLAG_ACTIVITY_NEW_TASK.
            flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK
            // A CanceledException is logged wrapped in IllegalStateException and not rethrown, so
            // navigation fails silently.
            activityPendingIntent(applicationContext, 0, this, PendingIntent.FLAG_ONE_SHOT).send()
        } catch (ex: PendingIntent.CanceledException) {
            Timber.e(IllegalStateException("Failed to open driver app", ex))
        }
    }
}
