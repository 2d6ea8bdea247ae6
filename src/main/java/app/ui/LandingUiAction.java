package app.ui;

import app.landing.NotifyLandingActivity;

/**
 * A landing whose message could not be loaded closes, unless it has rendered one meanwhile; run on
 * the UI thread (stories.page.ActionRunnable 10).
 */
public final class LandingUiAction implements Runnable {
    public final NotifyLandingActivity activity;

    public LandingUiAction(NotifyLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.rendered.get()) {
            activity.finish();
        }
    }
}
