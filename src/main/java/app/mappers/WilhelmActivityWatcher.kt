/*
 * Tracks the started WilhelmActivity through activity lifecycle callbacks and joins robot-type
 * changes from the items source with activity start signals. WilhelmStateConsumer receives the
 * joined events and is given this watcher. The whole chain is built once in init.
 * onActivityStarted records the activity and fires the trigger, and onActivityStopped clears it
 * again.
 */
package app.mappers

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.map.visibility.DispatchFunction
import app.map.visibility.ValueMapper
import app.pipeline2.ItemsSource
import app.ride.timer.TaskScheduler
import events.WilhelmStateConsumer
import lj.o_2
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity
import ru.zennomex.driver.type.RobotType
import schedulers.SchedulerProvider
import xj.v_2
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.internal.functions.Functions

@SuppressLint("CheckResult")
class WilhelmActivityWatcher(
    val context: Context,
    val source: ItemsSource,
    val scheduler: TaskScheduler,
    val dispatchers: SchedulerProvider
) : Application.ActivityLifecycleCallbacks {

    /**
     * Holds the started WilhelmActivity, or null after it stops; no other activity type is ever
     * stored.
     */
    var currentActivity: FragmentActivity? = null

    val trigger = jk.a_2<Unit>()

    init {
        // State shared with DispatchFunction across emissions; starts out null.
        val lastRobotType = AtomicReference<RobotType?>()

        val robotState = source.items()
            .R(IndexedMapper.robotTypeMapper)
            .R(DispatchFunction(lastRobotType))
            .m(ResultMapper.ROBOT_CHANGE_MAPPER as io.reactivex.functions.Function<Any?, io.reactivex.ObservableSource<Any>>)

        // Robot type changes merged with start events of WilhelmActivity
        val event = o_2.T(
            v_2(robotState, PredicateFilter(this)).R(ValueMapper.MAPPER_1),
            trigger.q(1500L, TimeUnit.MILLISECONDS)
        )

        // Runs with the provider's new-thread and trampoline schedulers and subscribes
        // WilhelmStateConsumer, passing Functions.ON_ERROR_MISSING as the error handler.
        event
            .m0(dispatchers.newThread())
            .W(dispatchers.trampoline())
            .k0(WilhelmStateConsumer(this), Functions.ON_ERROR_MISSING, qj.a_2.c, qj.a_2.d)
    }

    /**
     * True only for ROBOT_OFF and ROBOT_OFFLINE; every other robot type counts as not offline.
     */
    fun isOffline(type: RobotType): Boolean {
        return type in arrayOf(
            RobotType.ROBOT_OFF,
            RobotType.ROBOT_OFFLINE
        )
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // Starts of other activities are ignored; only a WilhelmActivity is stored and fires the
        // trigger.
        if (activity !is FragmentActivity) return
        if (activity is WilhelmActivity) {
            currentActivity = activity
            trigger.f(Unit)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Clears only when the stopping activity is the stored one, so stopping any other activity
        // leaves currentActivity set.
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
