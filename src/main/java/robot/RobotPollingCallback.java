package robot;

import io.reactivex.functions.Consumer;

/**
 * RobotPolling's stream callback. Kind 1 (DispatchFunction's retry timer) reports each retry tick
 * as PollingRetry, the event RobotPolling's own retry sends.
 */
public final class RobotPollingCallback implements Consumer<Object> {
    public final RobotPolling polling;
    public final int kind;

    public RobotPollingCallback(RobotPolling polling, int kind) {
        this.polling = polling;
        this.kind = kind;
    }

    @Override
    public void accept(Object tick) {
        polling.analytics.dispatchEvent(RobotAnalyticsEvent.PollingRetry.INSTANCE);
    }
}
