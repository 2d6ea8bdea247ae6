package loading;

import app.landing.NotifyLandingActivity;
import app.notify.support.ErrorLogger;
import stories.page.ActionRunnable;

/**
 * A landing's message could not be requested (tasks.LoadMessageTask): the failure is logged and the
 * landing is closed on its UI thread (stories.page.ActionRunnable 10).
 */
public final class LoadMessageCallback {
    public final NotifyLandingActivity activity;

    public LoadMessageCallback(NotifyLandingActivity activity) {
        this.activity = activity;
    }

    public void onFailed(Throwable error) {
        ErrorLogger.logError("LoadMessageCallback", "Landing message request failed", error);
        new ActionRunnable(activity).run();
    }
}
