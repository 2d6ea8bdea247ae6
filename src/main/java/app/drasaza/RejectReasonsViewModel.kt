package app.drasaza

import analytics.event.AnalyticsScreenOpenEvent
import app.analytics3.AnalyticsEvent
import analytics4.Tracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ThrowableLoggingConsumer
import app.order3.OrderRejectReason
import app.retry.createBackoffRetry
import app.errorlog.LogRunnable
import app.errorlog.ThrowableLogConsumer
import robot.state.RobotType2
import schedulers.SchedulerProvider
import screen.ScreenName

/**
 * Turns reason taps into events for the bottom sheet. The state is set at construction and exposed
 * read-only, so it never changes afterwards.
 */
internal class RejectReasonsViewModel(
    rejectReasons: List<OrderRejectReason>,
    private val gateway: RejectReasonsDependencies.RejectOrderGateway,
    private val schedulers: SchedulerProvider,
    private val analytics: Tracker,
    private val motivationScoreDelta: Int?,
    private val screenBelow: ScreenName,
    private val specialRejectReasons: SpecialRejectReasons
) : ViewModel() {

    private val rejectReasons = rejectReasons

    /**
     * Holds the robot lookup started by the latest special-reason tap.
     */
    private var rejectOrderDisposable: nj.b_2? = null

    private val mutableEvents = MutableLiveData<RejectReasonsEvent>()
    /**
     * The sheet gets this read-only view, and only this class posts events.
     */
    val events: LiveData<RejectReasonsEvent> = mutableEvents

    val state: LiveData<RejectReasonsState> =
        MutableLiveData(RejectReasonsState(rejectReasons, specialRejectReasons.rejectReasonIds()))

    init {
        // Sent once per view model instance, so a configuration change does not log the screen
        // again.
        analytics.dispatchScreen(AnalyticsEvent(motivationScoreDelta, screenBelow, 22))
    }

    fun handleAction(action: RejectAction) {
        when (action) {
            is RejectAction.SwitchToRedRobot -> switchToRedRobot(action.rejectReason)
            is RejectAction.RejectOrder -> rejectOrder(action.rejectReason)
                .A(LogRunnable.noLog, ThrowableLogConsumer.switchWorkErrorHandler)
        }
    }

    private fun switchToRedRobot(rejectReason: OrderRejectReason) {
        analytics.dispatchScreen(
            AnalyticsScreenOpenEvent(
                motivationScoreDelta,
                rejectReason.reasonId,
                rejectReason.reasonText,
                screenBelow
            )
        )

        rejectOrderDisposable?.b()

        // Special reasons depend on the current robot state, so it is read once before deciding
        if (specialRejectReasons.rejectReasonIds().contains(rejectReason.reasonId)) {
            rejectOrderDisposable = gateway.observeOrder()
                .q0(1L)
                .m0(schedulers.newThread())
                .W(schedulers.trampoline())
                .o0 { robotType ->
                    tj.e_2 {
                        // A RED robot must confirm the port queue warning before the order is
                        // rejected. Any other type selects the reason directly.
                        when (robotType) {
                            RobotType2.RED -> {
                                mutableEvents.setValue(RejectReasonsEvent.ShowBelriNexWarning(rejectReason))
                            }
                            else -> {
                                mutableEvents.setValue(RejectReasonsEvent.SelectRejectReason(rejectReason))
                            }
                        }
                    }
                }
                .A({ }, ThrowableLoggingConsumer.ERROR)
        } else {
            // Ordinary reasons skip the robot lookup and are selected at once.
            mutableEvents.setValue(RejectReasonsEvent.SelectRejectReason(rejectReason))
        }
    }

    /**
     * The analytics dispatch comes first, then the gateway reject, retried with
     * createBackoffRetry.
     */
    private fun rejectOrder(rejectReason: OrderRejectReason): lj.a_2 {
        return tj.e_2 {
            analytics.dispatchScreen(
                AnalyticsScreenOpenEvent(
                    motivationScoreDelta,
                    rejectReason.reasonId,
                    rejectReason.reasonText,
                    screenBelow
                )
            )
        }
            .C(schedulers.trampoline())
            .w(schedulers.newThread())
            .f(tj.l_2(gateway.rejectOrder().E().n(createBackoffRetry())))
    }
}
