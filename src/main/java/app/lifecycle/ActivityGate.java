package app.lifecycle;

import android.app.Activity;
import android.content.Context;

/**
 * Each implementation decides what is allowed; start() and stop() are declared separately from the
 * checks.
 */
public interface ActivityGate {
    boolean isActivityAllowed(Activity activity);

    boolean isContextAllowed(Context context);

    void start();

    void stop();

    /**
     * Goes ahead with what the gate holds (stories.page.ActionRunnable kind 3): starts it.
     */
    default void proceed() {
        start();
    }
}
