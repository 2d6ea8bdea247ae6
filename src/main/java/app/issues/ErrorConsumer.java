/*
 * Handles a Throwable passed to d(Object) in one of two ways chosen by caseId. Case 0 wraps the
 * error in a new Exception, hands it to a_2.a.e and tracks an ErrorLogEvent; any other caseId only
 * tracks an OrderStatusEvent. The Tracker is fetched from SupportLogDependencies on every call,
 * and a non-Throwable argument throws ClassCastException.
 */
package app.issues;

import analytics.event.ErrorLogEvent;
import analytics.event.OrderStatusEvent;
import analytics4.Tracker;
import oj.f_2;
import t11.a_2;

public final class ErrorConsumer implements f_2 {
    public final int caseId;
    public final SupportLogDependencies supportLogDependencies;

    @Override
    public final void d(Object obj) {
        switch (this.caseId) {
            case 0: {
                Throwable error = (Throwable) obj;
                Exception exception = new Exception(error);
                a_2.a.e(exception);
                Tracker tracker = this.supportLogDependencies.getAnalytics();
                tracker.track(new ErrorLogEvent(error));
                return;
            }
            default: {
                Throwable error = (Throwable) obj;
                Tracker tracker = this.supportLogDependencies.getAnalytics();
                tracker.track(new OrderStatusEvent(error));
                return;
            }
        }
    }

    public ErrorConsumer(SupportLogDependencies supportLogDependencies, int caseId) {
        this.caseId = caseId;
        this.supportLogDependencies = supportLogDependencies;
    }
}
