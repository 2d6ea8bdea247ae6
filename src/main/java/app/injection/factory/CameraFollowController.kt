/*
 * Tracks camera-follow state. observeAutoZoom streams the follow-mode flag set through
 * setAutoZoomEnabled, and observeAutoRotate streams whether the camera currently has a follow
 * position. Both setters return at once when mainScreenFollowLocationModeEnabled is off. Each
 * behaviour change from the connected channel publishes its follow state and sends featureMediator
 * SubStateFirst or SubStateSecond. When follow mode is on and the camera stops following, a
 * 15-second timer subscription is kept in subscription. disposeTimer runs on each change that
 * passes the follow-mode check, and also when follow mode is turned off.
 */
package app.injection.factory

import app.features4.FeatureFlags
import app.fuel.ErrorReporter
import app.listeners.CombinedListener
import app.navigation2.CameraBehaviourController
import app.retry.createBackoffRetryWithCalculator
import ui.sheet.BottomSheetEvent
import ru.alneria.sdk.StatefulChannel
import ru.alneria.sdk.map.CameraBehaviourChange
import java.util.concurrent.TimeUnit

/**
 * Provides observables:
 *  - whether the map camera should follow the location
 *  - whether the camera currently follows a position
 */
class CameraFollowController(
    private val features: FeatureFlags,
    private val featureMediator: CombinedListener
) : CameraBehaviourController {

    private var subscription: nj.b_2? = null
    private var channelConnection: AutoCloseable? = null
    @JvmField val followEnabledSubject = jk.a_2<Boolean>()
    private val positionSubject = jk.a_2<Boolean>()
    override fun observeAutoZoom(): lj.o_2<Boolean> = xj.f0_2(followEnabledSubject)

    override fun setBehaviourChannel(behaviourChannel: StatefulChannel<CameraBehaviourChange>) {
        // With the flag off nothing connects, and setAutoZoomEnabled also returns early, so
        // neither subject gets a value.
        if (!features.mainScreenFollowLocationModeEnabled.value) return
        channelConnection = behaviourChannel.connect { newState ->
            val position = newState.newBehaviour.position
            t11.a_2.a.a("::position: $position")
            // E.g. a change with a null position gives false, publishes false and sends
            // SubStateSecond.
            val following = position != null
            positionSubject.f(following)
            featureMediator.onResult(
                if (following)
                    BottomSheetEvent.SubState.SubStateFirst
                else BottomSheetEvent.SubState.SubStateSecond
            )
            // Comparing with true also returns early when the result is null, not only when it is
            // false.
            if (true != followEnabledSubject.z0()) {
                return@connect
            }
            disposeTimer()
            if (following) {
                return@connect
            }
            // after 15 seconds without following, the timer fires once
            subscription = lj.o_2.t0(15, TimeUnit.SECONDS)
                .C { followEnabledSubject.z0() == true }
                .z(
                    oj.f_2<Long> { featureMediator.onResult(BottomSheetEvent.SubState.SubStateFirst) },
                    qj.a_2.d,
                    qj.a_2.c,
                    qj.a_2.c
                )
                .z(qj.a_2.d, ErrorReporter.exceptionReporterG, qj.a_2.c, qj.a_2.c)
                .d0(createBackoffRetryWithCalculator())
                .j0()
        }
    }

    override fun setAutoZoomEnabled(enabled: Boolean) {
        if (!features.mainScreenFollowLocationModeEnabled.value) return
        followEnabledSubject.f(enabled)

        // Enabling schedules nothing; a timer starts only on the next change that stops following.
        if (!enabled) {
            disposeTimer()
        }
    }

    override fun observeAutoRotate(): lj.o_2<Boolean> = xj.f0_2(positionSubject)

    private fun disposeTimer() {
        subscription?.b()
    }
}
