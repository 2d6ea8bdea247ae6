/*
 * Runs one parameterless tracker operation, picked by kind, as an RxJava Action. Kind 0 flushes
 * the hub, 1 starts a session, 2 ends it, 3 resets the counters, 4 pauses all timers, and any
 * other value syncs the network. The tracker is taken from the router's analytics field at run
 * time, and it fails at that point if that field is still unset. Kind numbers are local to this
 * class: AnalyticsRunnable also flushes and ends sessions, but flush is kind 1 there, not 0.
 */
package app.di11;

import analytics4.Tracker;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsNavigatorRunnable implements Action {
    /**
     * Fixed at construction; only run reads it, to choose the branch.
     */
    public final int kind;
    public final AnalyticsRouter owner;

    @Override
    public final void run() {
        switch (this.kind){
            case 0:
                AnalyticsRouter router = this.owner;
                Intrinsics.checkNotNullParameter(router, "this$0");
                Tracker tracker = router.analytics;
                // The analytics property is late-initialized; reading it before assignment throws
                // UninitializedPropertyAccessException, and the throw null is never reached.
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.getHub().flush();
                return;
            case 1:
                router = this.owner;
                Intrinsics.checkNotNullParameter(router, "this$0");
                tracker = router.analytics;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.getHub().getSession().onSessionStart();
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
                tracker.getHub().getCounters().reset();
                return;
            case 4:
                router = this.owner;
                Intrinsics.checkNotNullParameter(router, "this$0");
                tracker = router.analytics;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.getHub().getTimers().pauseAll();
                return;
            // Any kind above 4, or below 0, syncs the network.
            default:
                router = this.owner;
                Intrinsics.checkNotNullParameter(router, "this$0");
                tracker = router.analytics;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.getHub().getNetwork().sync();
                return;
        }

    }

    public AnalyticsNavigatorRunnable(AnalyticsRouter owner, int kind) {
        this.kind = kind;
        // All branches, default included, assign the same owner and return, so kind does not
        // change construction; a new operation needs only a new case in run.
        switch (kind){
            case 1:
                this.owner = owner;
                return;
            case 2:
                this.owner = owner;
                return;
            case 3:
                this.owner = owner;
                return;
            case 4:
                this.owner = owner;
                return;
            default:
                this.owner = owner;
                return;
        }

    }
}
