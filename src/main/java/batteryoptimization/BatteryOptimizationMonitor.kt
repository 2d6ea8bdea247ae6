package batteryoptimization

import activity.ActivityProvider

/**
 * Watches whether the app is excluded from battery optimization (errorlog.CallbackDispatcher case
 * 17 reads it from the current activity); listener gets each change and whether it is the first
 * reading (e.g. PagingStateHolder::showBatteryOptimizationMessage).
 */
class BatteryOptimizationMonitor(
    @JvmField val activityProvider: ActivityProvider,
    private val listener: (isIgnoring: Boolean, isInitialEvent: Boolean) -> Unit
) {
    @JvmField
    var lastIgnoringBatteryOptimizations: Boolean? = null

    fun onChanged(isIgnoringBatteryOptimizations: Boolean, isInitialEvent: Boolean) {
        listener(isIgnoringBatteryOptimizations, isInitialEvent)
    }
}
