package routing

import analytics4.Tracker
import app.callbacks6.TrafficCameraWarningViewModel
import app.factory7.SignWarningMapper
import app.listeners.CombinedListener
import app.robot.loader.Loader
import javax.inject.Provider
import schedulers.SchedulerProvider

/** Builds, on each get(), the object of the given kind from what the five providers give. */
class MultiProviderFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val fourth: Provider<*>,
    private val fifth: Provider<*>,
    private val kind: Int
) : Provider<Any> {
    override fun get(): Any = when (kind) {
        22 -> TrafficCameraWarningViewModel(
            first.get() as CombinedListener,
            second.get() as SchedulerProvider,
            third.get() as Loader,
            fourth.get() as SignWarningMapper,
            fifth.get() as Tracker
        )
        else -> throw AssertionError(kind)
    }
}
