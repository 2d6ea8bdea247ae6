package providerfactories

import app.callbacks6.SpeedExcessViewModel
import app.listeners.CombinedListener
import app.setting.IntSetting
import javax.inject.Provider
import schedulers.SchedulerProvider

/** Builds, on each get(), the object of the given kind from what the three providers give. */
class TripleProviderFactory(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val kind: Int
) : Provider<Any> {
    override fun get(): Any = when (kind) {
        20 -> SpeedExcessViewModel(first.get() as CombinedListener, second.get() as IntSetting, third.get() as SchedulerProvider)
        else -> throw AssertionError(kind)
    }
}
