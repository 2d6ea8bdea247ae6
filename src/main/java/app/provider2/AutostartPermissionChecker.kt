/*
 * Runs an autostart-permission check as a ServiceController. The check is gated by a feature flag,
 * a prior dismissal and the device manufacturer. start combines the app working mode and
 * foreground streams into WorkingMode pairs, runs the chain on a new thread and sends values to
 * EventConsumer, with a retry built by createBackoffRetryWithCalculator. stop marks the check as
 * dismissed and passes false to resultSubject, which observeRunning exposes.
 */
package app.provider2

import analytics3.AnalyticsHolder
import android.os.Build
import app.ErrorLogConsumer
import app.EventConsumer
import app.features4.FeatureFlags
import app.prefs.KeyValueStorage
import app.retry.createBackoffRetryWithCalculator
import app.voice.callback.VoicePlayCallback
import workingmode.AppWorkingMode
import workingmode.AppWorkingModeUseCase
import workingmode.TripSource
import lifecycle.ServiceController
import schedulers.SchedulerProvider

class AutostartPermissionChecker(
    val autostartPermissionAnalytics: AnalyticsHolder,
    val autostartPermissionCheckWorkScheduler: VoicePlayCallback,
    val features: FeatureFlags,
    val observeAppIsForegroundUseCase: TripSource,
    val observeAppWorkingModeUseCase: AppWorkingModeUseCase,
    val preferences: KeyValueStorage,
    val schedulerProvider: SchedulerProvider
) : ServiceController {
    val resultSubject = jk.a_2<Boolean>()
    var subscription: nj.b_2? = null

    /**
     * Once stop sets this flag, start always returns early for this instance; none of the code
     * here clears it.
     */
    var wasDismissed = false

    /**
     * Adds two second-based flag values and caches the sum on first access, so later flag changes
     * are not seen. For example, 30 and 60 give 90.
     */
    val totalDelay by lazy {
        features.autostartPermissionCheckThirdDelaySeconds.value + features.autostartPermissionCheckSecondWorkerStartDelaySeconds.value
    }

    override fun observeRunning(): lj.o_2<Boolean> = resultSubject

    override fun start() {
        // This runs before the gates, so even an early return still calls b() on the previous
        // subscription.
        subscription?.b()

        if (!features.autostartPermissionChecksEnabled.value) {
            return
        }

        if (wasDismissed) {
            return
        }

        // The check only runs on devices of these manufacturers
        val manufacturerBlacklist = listOf("xiaomi", "oppo", "vivo", "Letv", "Honor")

        // Example: a MANUFACTURER of "Xiaomi" matches "xiaomi" when case is ignored, so start
        // proceeds; "Samsung" matches none of them, so start returns.
        if (manufacturerBlacklist.all { !Build.MANUFACTURER.equals(it, ignoreCase = true) }) {
            return
        }

        subscription = lj.o_2.i(
            observeAppWorkingModeUseCase.appWorkingMode,
            observeAppIsForegroundUseCase.observe(),
            WorkingModeCombiner()
        )
            .u()
            .h0(1)
            .m0(schedulerProvider.newThread())
            .z(EventConsumer(this), qj.a_2.d, qj.a_2.c, qj.a_2.c)
            .z(qj.a_2.d, ErrorLogConsumer.WRAP_ERROR, qj.a_2.c, qj.a_2.c)
            .d0(createBackoffRetryWithCalculator())
            .j0()
    }

    override fun stop() {
        wasDismissed = true
        resultSubject.f(false)
        subscription?.b()
    }

    data class WorkingMode(
        val appWorkingMode: AppWorkingMode,
        val isForeground: Boolean
    )

    /**
     * The function that joins the two streams simply wraps its two arguments in a WorkingMode.
     */
    class WorkingModeCombiner : oj.c_2<AppWorkingMode, Boolean, WorkingMode> {
        override fun a(appWorkingMode: AppWorkingMode, isForeground: Boolean): WorkingMode =
            WorkingMode(appWorkingMode, isForeground)
    }
}
