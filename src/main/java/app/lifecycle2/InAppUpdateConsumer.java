/*
 * Callback holding an ActivityLifecycleTracker and a classId, where d(Object) branches on classId.
 * With 0, it turns a PointsState into a ScreenAnalyticsEvent built from its points and enabled
 * flag and tracks it through the tracker's analytics. With any other value, it handles a
 * Throwable.
 */
package app.lifecycle2;

import analytics.event.ScreenAnalyticsEvent;
import app.logging.Logger2;
import app.order3.PointsState;
import ru.zennomex.driver.core.network.exceptions.AppNeedsUpdateException;

public final class InAppUpdateConsumer implements oj.f_2 {
    public final int classId;
    public final ActivityLifecycleTracker tracker;

    public InAppUpdateConsumer(ActivityLifecycleTracker activityLifecycleTracker, int i) {
        this.classId = i;
        this.tracker = activityLifecycleTracker;
    }

    @Override
    public final void d(Object obj) {
        int i = this.classId;
        ActivityLifecycleTracker owner = this.tracker;
        switch (i) {
            case 0:
                PointsState pointsState = (PointsState) obj;
                wk.j_2.e(owner, "this$0");
                owner.analytics.track(new ScreenAnalyticsEvent(pointsState.getPoints(), pointsState.getEnabled()));
                return;
            default:
                Throwable th = (Throwable) obj;
                wk.j_2.e(owner, "this$0");
                // Only AppNeedsUpdateException hands the tracker's current activity to
                // inAppUpdateManager. Every other error is just logged.
                if (th instanceof AppNeedsUpdateException) {
                    owner.inAppUpdateManager.subscribe(owner.currentActivity);
                }
                // Written for every error, whether or not the update flow was started.
                Logger2.logger.write("inAppUpdates: onError");
                return;
        }
    }
}
