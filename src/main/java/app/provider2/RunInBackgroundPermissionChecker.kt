/*
 * Runs a run-in-background permission check on MIUI devices as a TrackingController. When the
 * feature flag is on, the check has not been dismissed and the device reports a MIUI version,
 * pause observes the app's foreground state through DispatchFunction, with error consumers and a
 * retry. startCheck marks a check as in progress, records its time and calls the router's dismiss.
 * close logs a successful check and passes false to resultSubject. resume only clears the
 * in-progress state and calls b() on the subscription. stop does the same and also dismisses the
 * check for good.
 */
package app.provider2

import android.os.SystemClock
import analytics4.Tracker
import app.ApiErrorConsumer
import app.map.visibility.DispatchFunction
import app.errorlog.ThrowableLogConsumer
import app.features4.FeatureFlags
import app.retry.createBackoffRetryWithCalculator
import workingmode.TripSource
import lifecycle.TrackingController
import permissions.dialog.DialogDismissListener
import schedulers.SchedulerProvider
import java.io.BufferedReader
import java.io.InputStreamReader

class RunInBackgroundPermissionChecker(
    val analytics: Tracker,
    val features: FeatureFlags,
    val runInBackgroundCheckRouter: DialogDismissListener,
    val observeAppIsForegroundUseCase: TripSource,
    val schedulerProvider: SchedulerProvider
) : TrackingController {
    val resultSubject = jk.a_2<Boolean>()
    var subscription: nj.b_2? = null

    /**
     * Guards startCheck against repeats; close, resume and stop clear it.
     */
    var checkInProgress = false
    /**
     * Holds elapsedRealtime milliseconds since boot, so changes to the wall clock do not affect
     * it.
     */
    var lastCheckTime: Long? = null

    var wasDismissed = false

    /**
     * Holds the interval-minutes flag, looked up once on first access.
     */
    val checkIntervalSeconds by lazy {
        features.runInBackgroundPermissionCheckIntervalMinutes
    }

    // A MIUI device reports a non-blank MIUI version name
    val isMiuiDevice by lazy {
        var result: String? = null

        try {
            // Runs getprop as a child process, only the first time isMiuiDevice is read.
            val process = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
            val bufferedReader = BufferedReader(
                InputStreamReader(process.inputStream),
                1024
            )
            // Only the first output line is read, and use closes the reader afterwards.
            val versionName: String = bufferedReader.use(BufferedReader::readLine)
            result = versionName
        } catch (ex: Exception) {
            // If the process fails or gives no line, result stays null and the device counts as
            // not MIUI.
            t11.a_2.a.e(Exception(ex))
        }

        !result.isNullOrBlank()
    }

    val maxChecksCount by lazy {
        features.runInBackgroundPermissionCheckTimeToStartDummyActivity
    }

    override fun observeActive(): lj.o_2<Boolean> = resultSubject

    override fun close() {
        checkInProgress = false
        analytics.trackScreen("Permissions - Run In Background Dialog - Check Successful")
        resultSubject.f(false)
    }

    override fun pause() {
        if (!features.runInBackgroundPermissionCheckEnabled.value) {
            return
        }

        if (wasDismissed) {
            return
        }

        if (isMiuiDevice) {
            // b() is called on any previous subscription before the new chain replaces it.
            subscription?.b()
            val observable = observeAppIsForegroundUseCase.observe()
                .m0(schedulerProvider.newThread())
                .n0(DispatchFunction(this) as io.reactivex.functions.Function<Boolean, io.reactivex.ObservableSource<Any>>)
                .z(
                    ApiErrorConsumer.API_ERROR_6, qj.a_2.d,
                    qj.a_2.c, qj.a_2.c
                )
                .z(
                    qj.a_2.d,
                    ThrowableLogConsumer.genericErrorHandler,
                    qj.a_2.c,
                    qj.a_2.c
                )
            subscription = xj.z0_2(observable, createBackoffRetryWithCalculator()).j0()
        }
    }

    override fun resume() {
        checkInProgress = false
        subscription?.b()
    }

    override fun stop() {
        wasDismissed = true
        resultSubject.f(false)
        checkInProgress = false
        subscription?.b()
    }

    fun startCheck() {
        // Example: two startCheck calls before any close or resume call the router's dismiss only
        // once, and lastCheckTime keeps the first call's time.
        if (checkInProgress) {
            return
        } else {
            checkInProgress = true
            lastCheckTime = SystemClock.elapsedRealtime()
            runInBackgroundCheckRouter.dismiss()
        }
    }
}
