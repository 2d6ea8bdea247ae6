/*
 * Holds the reject reasons for the bottom sheet and turns a tapped reason into either a direct
 * selection or a port queue warning. The state is built once from the constructor reasons and the
 * ids from SpecialRejectReasons, and nothing here changes it afterwards. A tap goes through
 * handleAction to switchToRedRobot. That method logs the reason and, for a special reason, reads
 * the robot type from the gateway before posting an event; other reasons are posted at once.
 * Confirming the warning makes the sheet send RejectOrder, and rejectOrder logs the reason again
 * and calls the gateway's rejectOrder with createBackoffRetry().
 */
package app.drasaza

import analytics.event.AnalyticsScreenOpenEvent
import analytics4.Tracker
import analytics4.VersionedEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.order3.OrderRejectReason
import app.retry.createBackoffRetry
import robot.state.RobotType2
import schedulers.SchedulerProvider
import kotlin.math.absoluteValue
import screen.ScreenName
import screen.toAnalyticsName
import timber.log.Timber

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
     * Holds the robot-type request started by the latest special-reason tap; each such tap
     * replaces it.
     */
    private var rejectOrderDisposable: nj.b_2? = null

    /**
     * Only the view model posts events, and the view observes the read-only events LiveData.
     */
    @JvmField internal val mutableEvents = androidx.lifecycle.v_2<RejectReasonsEvent>()
    val events: LiveData<RejectReasonsEvent> = mutableEvents

    /**
     * The special ids are read from the feature toggle here once. switchToRedRobot calls
     * rejectReasonIds() again at tap time.
     */
    val state: LiveData<RejectReasonsState> =
        MutableLiveData(RejectReasonsState(rejectReasons, specialRejectReasons.rejectReasonIds()))

    init {
        // Sent once per view model instance, so a configuration change does not log the screen
        // again.
        // Only the size of the score is sent: -5 and 5 both give 5.
        analytics.dispatchScreen(
            VersionedEvent(
                "Order Offer - Reject Dialog - Open",
                mapOf("motivation_score_delta" to motivationScoreDelta?.absoluteValue, "current_sheet" to screenBelow.toAnalyticsName())
            )
        )
    }

    /**
     * SwitchToRedRobot comes from a reason tap, and RejectOrder comes only from confirming the
     * warning in the sheet.
     */
    fun handleAction(action: RejectAction) {
        when (action) {
            is RejectAction.SwitchToRedRobot -> switchToRedRobot(action.rejectReason)
            is RejectAction.RejectOrder -> rejectOrder(action.rejectReason)
                .A({ }, { Timber.e(it, "Не удалось переключить на робот \"Не работаю\"") })
        }
    }

    private fun switchToRedRobot(rejectReason: OrderRejectReason) {
        // This event gets the raw delta with its sign: -5 stays -5, while the Open and Close
        // events send 5.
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
                        // A port-queue robot must confirm the port queue warning before the order is
                        // rejected. Any other type selects the reason directly.
                        when (robotType) {
                            RobotType2.PORT_QUEUE -> {
                                mutableEvents.setValue(RejectReasonsEvent.ShowBelriNexWarning(rejectReason))
                            }
                            else -> {
                                mutableEvents.setValue(RejectReasonsEvent.SelectRejectReason(rejectReason))
                            }
                        }
                    }
                }
                .A({ }, { Timber.e(it) })
        } else {
            // A reason outside the special ids needs no robot check, so the sheet gets it at once,
            // passes it to the parent and closes.
            mutableEvents.setValue(RejectReasonsEvent.SelectRejectReason(rejectReason))
        }
    }

    /**
     * Builds the same AnalyticsScreenOpenEvent as switchToRedRobot with the raw delta, so the port
     * queue path reports the reason from both methods. The gateway's rejectOrder result is given
     * createBackoffRetry().
     */
    fun rejectOrder(rejectReason: OrderRejectReason): lj.a_2 {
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
            .f(tj.l_2(gateway.rejectOrder().E<Any>().n(createBackoffRetry())))
    }
}
