package callbacks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import robot.ObserveRobotUseCase
import schedulers.SchedulerProvider
import screens.PrimaryScreensPriorityManager

/**
 * Registered after the app's own activity callbacks; follows the activities in the foreground for
 * the robot (automatic order taking) screens.
 */
class RobotLifecycleCallbacks(
    private val application: Application,
    private val observeRobotUseCase: ObserveRobotUseCase,
    private val primaryScreensPriorityManager: PrimaryScreensPriorityManager,
    private val schedulerProvider: SchedulerProvider
) : Application.ActivityLifecycleCallbacks {
    /** The activity in the foreground, null when none is. */
    var resumed: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) { resumed = activity }
    override fun onActivityPaused(activity: Activity) { if (resumed === activity) resumed = null }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
