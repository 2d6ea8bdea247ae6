/*
 * Passes a stored Intent to the router's tracker when run as an RxJava Action: kind 0 hands it to
 * onNewIntent, and any other kind to onDeepLink. Router and intent are checked for null only when
 * run executes, not in the constructor, so a null stored value fails only once the action runs.
 */
package app.di11;

import analytics4.Tracker;
import android.content.Intent;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsIntentRunnable implements Action {
    public final int kind;
    public final AnalyticsRouter owner;
    public final Intent intent;

    @Override
    public final void run() {
        switch (this.kind){
            case 0:
                AnalyticsRouter router = this.owner;
                Intent intent = this.intent;
                Intrinsics.checkNotNullParameter(router, "this$0");
                // A null intent throws here, reported under the parameter name "$intent".
                Intrinsics.checkNotNullParameter(intent, "$intent");
                Tracker tracker = router.analytics;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.onNewIntent(intent);
                return;
            // Every kind except 0, negatives included, is treated as a deep link.
            default:
                router = this.owner;
                intent = this.intent;
                Intrinsics.checkNotNullParameter(router, "this$0");
                Intrinsics.checkNotNullParameter(intent, "$intent");
                tracker = router.analytics;
                if (tracker == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                tracker.onDeepLink(intent);
                return;
        }

    }

    public AnalyticsIntentRunnable(AnalyticsRouter owner, Intent intent, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.intent = intent;
    }
}
