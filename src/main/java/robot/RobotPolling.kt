package robot

import analytics4.Tracker
import app.pipeline2.ItemHandler
import app.pipeline2.ProviderHolder
import io.reactivex.Observable
import lj.o_2
import robot.repository.ChatSource
import robot.state.FullRobotState
import robot.state.RobotChangeSource
import robot.state.SourcedRobot
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

class RobotPolling(
    private val robotFullStateRepository: ChatSource,
    private val setRobotUseCase: ItemHandler,
    @JvmField val analytics: Tracker,
    @JvmField val schedulerProvider: SchedulerProvider
) : ProviderHolder {

    /**
     * Every provide() call subscribes to the same pollingObservable, built once per instance.
     */
    override fun provide(): nj.b_2 {
        // onError, default onComplete, onNext
        return hk.c_2.g(
            pollingObservable,
            { throwable: Throwable ->
                analytics.dispatchEvent(
                    RobotAnalyticsEvent.PollingStopped(
                        RobotAnalyticsEvent.PollingStopped.StopReason.FATAL_ERROR
                    )
                )
                // Retries are handled inside the chain, so reaching here is reported as
                // FATAL_ERROR and logged as unexpected.
                val errorThrowable = IllegalStateException("Error should not reach onError", throwable)
                t11.a_2.a.e(errorThrowable)
            },
            null,
            { receivedState: FullRobotState ->
                setRobotUseCase.handle(
                    SourcedRobot(
                        receivedState.robot,
                        RobotChangeSource.ROBOT_V3
                    )
                )
            },
            2
        )
    }

    /**
     * Ticks on a 10-second period on the computation scheduler; each tick fetches the full state.
     */
    private val pollingObservable: o_2<FullRobotState> =
        o_2.of(
            Observable.interval(POLLING_INTERVAL_SECONDS, TimeUnit.SECONDS, schedulerProvider.computation())
                .startWith(0L)
                .doOnSubscribe {
                    // Sends PollingStarted on subscribe, before any fetch result arrives.
                    analytics.dispatchEvent(RobotAnalyticsEvent.PollingStarted)
                }
                // One full-state fetch per tick of the timer above.
                .switchMapSingle { robotFullStateRepository.loadRobotState() }
                .retryWhen { errors ->
                    errors.switchMap {
                        // Logs every retry, then returns a fresh 10-second timer on the computation
                        // scheduler.
                        analytics.dispatchEvent(RobotAnalyticsEvent.PollingRetry)
                        Observable.interval(
                            POLLING_INTERVAL_SECONDS,
                            TimeUnit.SECONDS,
                            schedulerProvider.computation()
                        )
                    }
                }
        )
            // Tracks every polled state; the other callbacks stay empty
            .z(
                { analytics.dispatchEvent(RobotAnalyticsEvent.Emitted(it)) },
                qj.a_2.d,
                qj.a_2.c,
                qj.a_2.c
            )
            .W(schedulerProvider.trampoline())
            .y {
                // DISPOSED is the stop reason sent from y; FATAL_ERROR comes only from onError in
                // provide().
                analytics.dispatchEvent(
                    RobotAnalyticsEvent.PollingStopped(
                        RobotAnalyticsEvent.PollingStopped.StopReason.DISPOSED
                    )
                )
            }
            .f0()

    companion object {
        // Used for both the regular period and the retry delay.
        private const val POLLING_INTERVAL_SECONDS = 10L
    }
}
