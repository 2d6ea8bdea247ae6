/*
 * Runs one integer setting against the tracker held by an AnalyticsRouter, as an RxJava Action.
 * The router, the int and a selector are stored when the object is built. On run, kind 0 sets the
 * orientation, kind 1 sets the hub timer timeout, and any other kind sets the timer interval. The
 * router's analytics field is read only when run executes, so it must be assigned by then.
 */
package app.di11;

import analytics4.Tracker;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsIntRunnable implements Action {
    public final int kind;
    public final AnalyticsRouter owner;
    public final int value;

    @Override
    public final void run() {
        switch (this.kind){
            case 0 :
                AnalyticsRouter router = this.owner;
                int value = this.value;
                Intrinsics.checkNotNullParameter(router, "this$0");
                Tracker tracker = router.analytics;
                // A null here means the late-initialized analytics property was never set; the
                // Kotlin helper throws, so the throw null after it is never reached.
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.setOrientation(value);
                return;
            case 1:
                router = this.owner;
                value = this.value;
                Intrinsics.checkNotNullParameter(router, "this$0");
                tracker = router.analytics;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.getHub().getTimers().setTimeout(value);
                return;
            // Every kind other than 0 or 1, negatives included, sets the interval.
            default:
                router = this.owner;
                value = this.value;
                Intrinsics.checkNotNullParameter(router, "this$0");
                tracker = router.analytics;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.getHub().getTimers().setInterval(value);
                return;

        }

    }

    public AnalyticsIntRunnable(AnalyticsRouter owner, int value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }
}
