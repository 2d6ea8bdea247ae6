/*
 * Tracks one analytics event when run as an RxJava Action: caseId 0 tracks LoadingStateEvent(0),
 * any other value tracks RobotSetEvent(0). The Tracker is taken from SupportLogDependencies on
 * each run, so nothing is kept between calls.
 */
package app.issues;

import analytics.event.LoadingStateEvent;
import analytics.event.RobotSetEvent;
import io.reactivex.functions.Action;

public final class ReloadRunnable implements Action {
    public final int caseId;
    public final SupportLogDependencies supportLogDependencies;

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                this.supportLogDependencies.getAnalytics().track(new LoadingStateEvent(0));
                return;
            default:
                this.supportLogDependencies.getAnalytics().track(new RobotSetEvent(0));
                return;
        }
    }

    public ReloadRunnable(SupportLogDependencies supportLogDependencies, int caseId) {
        this.caseId = caseId;
        this.supportLogDependencies = supportLogDependencies;
    }
}
