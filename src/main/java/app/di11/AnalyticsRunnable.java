/*
 * Runs one parameterless tracker operation, chosen by kind, as an RxJava Action. Kind 0 stops the
 * tracker itself, 1 flushes the hub, 2 ends the session, 3 increments the counters, 4 stops all
 * timers, 5 reports an error, and any other value submits payments. Each branch fetches the
 * tracker from the router's analytics field when run executes and throws if that field was never
 * assigned. The numbering differs from AnalyticsNavigatorRunnable, so the same number can mean a
 * different call in each class.
 */
package app.di11;

import analytics4.Tracker;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsRunnable implements Action {
    /**
     * Set once in the constructor; any value outside 0 to 5 falls to the payments branch.
     */
    public final int kind;
    public final AnalyticsRouter owner;

    @Override
    public final void run() {
        switch (this.kind){
            case 0 :
                AnalyticsRouter router = this.owner;
                Intrinsics.checkNotNullParameter(router, "this$0");
                Tracker tracker = router.analytics;
                // A null analytics field means the late-initialized property is unset; the helper
                // throws before the throw null.
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // Unlike the other branches, this calls the tracker directly rather than going
                // through getHub.
                tracker.stop();
                return;
            case 1:
                router = this.owner;
                Intrinsics.checkNotNullParameter(router, "this$0");
                tracker = router.analytics;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.getHub().flush();
                return;
            case 2:
                router = this.owner;
                Intrinsics.checkNotNullParameter(router, "this$0");
                tracker = router.analytics;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.getHub().getSession().onSessionEnd();
                return;
            case 3:
                router = this.owner;
                Intrinsics.checkNotNullParameter(router, "this$0");
                tracker = router.analytics;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.getHub().getCounters().increment();
                return;
            case 4:
                router = this.owner;
                Intrinsics.checkNotNullParameter(router, "this$0");
                tracker = router.analytics;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.getHub().getTimers().stopAll();
                return;
            case 5:
                router = this.owner;
                Intrinsics.checkNotNullParameter(router, "this$0");
                tracker = router.analytics;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.getHub().getError().onError();
                return;
            // Kind 6 and any other unmatched value, negatives included, submit payments.
            default:
                router = this.owner;
                Intrinsics.checkNotNullParameter(router, "this$0");
                tracker = router.analytics;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.getHub().getPayments().submit();
                return;
        }

    }

    public AnalyticsRunnable(AnalyticsRouter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
