package app.errorlog

import app.callback.PagingStateHolder
import app.state.UiState
import io.reactivex.functions.Consumer
import orderfilter.ColorResources

/**
 * The app's start follows the UI state (TaskRunnable kind 25): on each state with an open screen it
 * reads whether the app is exempt from battery optimization and, when that differs from the last
 * reading, logs it through the holder (its first reading counts as taken as the app starts), as
 * CallbackDispatcher kind 17 does for BatteryOptimizationMonitor.
 */
class PagingStateConsumer(private val holder: PagingStateHolder) : Consumer<UiState> {
    private var lastIgnoringBatteryOptimizations: Boolean? = null

    override fun accept(state: UiState) {
        val isIgnoring = ColorResources.powerManager(state.getCurrentActivity())
            .isIgnoringBatteryOptimizations("ru.zennomex.driver")
        if (isIgnoring != lastIgnoringBatteryOptimizations) {
            val isAppJustStarted = lastIgnoringBatteryOptimizations == null
            lastIgnoringBatteryOptimizations = isIgnoring
            holder.showBatteryOptimizationMessage(isIgnoring, isAppJustStarted)
        }
    }
}
