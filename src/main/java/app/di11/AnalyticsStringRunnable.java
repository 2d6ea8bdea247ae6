/*
 * Pushes a stored string to the router's tracker when run as an RxJava Action. Kind 0 reports it
 * as the current screen, kind 1 sets it as the phone, and any other kind falls out of the switch
 * to set it as the user id. The tracker is read from the router at run time and throws if
 * unassigned.
 */
package app.di11;

import analytics4.Tracker;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsStringRunnable implements Action {
    public final int kind;
    public final AnalyticsRouter owner;
    public final String value;

    @Override
    public final void run() {
        switch (this.kind){
            case 0:
                AnalyticsRouter router = this.owner;
                String value = this.value;
                Intrinsics.checkNotNullParameter(router, "this$0");
                Tracker tracker = router.analytics;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.onScreenChanged(value);
                return;
            case 1:
                router = this.owner;
                value = this.value;
                Intrinsics.checkNotNullParameter(router, "this$0");
                // Only the phone branch rejects a null value; the screen and user-id branches pass
                // a null on unchecked.
                Intrinsics.checkNotNullParameter(value, "$phone");
                tracker = router.analytics;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.setPhone2(value);
                return;
        }
        // The switch has no default case, so every kind other than 0 and 1 leaves it and reaches
        // this code.
        AnalyticsRouter router = this.owner;
        String value = this.value;
        Intrinsics.checkNotNullParameter(router, "this$0");
        Tracker tracker = router.analytics;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }

        tracker.setUserId(value);
    }

    public AnalyticsStringRunnable(AnalyticsRouter owner, String value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }
}
