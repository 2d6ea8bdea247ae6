package activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Gives the activity the driver currently sees. */
interface ActivityProvider

/** An ActivityProvider fed by the application's activity callbacks (register tracker() once). */
class ActivityProviderImpl : ActivityProvider {
    private val tracker = Tracker()

    fun tracker(): Tracker = tracker

    /** Keeps the last resumed activity until it pauses. */
    class Tracker : Application.ActivityLifecycleCallbacks {
        private var current: WeakReference<Activity>? = null

        fun currentActivity(): Activity? = current?.get()

        override fun onActivityResumed(activity: Activity) {
            current = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            if (current?.get() === activity) current = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
        override fun onActivityStarted(activity: Activity) = Unit
        override fun onActivityStopped(activity: Activity) = Unit
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        override fun onActivityDestroyed(activity: Activity) = Unit
    }
}
