/*
 * A Timber tree that forwards warnings and above to Firebase Crashlytics, as custom keys plus one
 * recorded exception per log call.
 */
package logging3;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import timber.log.Timber;

import app.network.errors2.NetworkErrors;

public class CrashlyticsTree extends Timber.Tree {
    public final FirebaseCrashlytics crashlytics;

    public CrashlyticsTree() {
        this.crashlytics = FirebaseCrashlytics.getInstance();
    }

    // Only warnings and above are sent to Crashlytics.
    @Override
    public boolean isLoggable(String tag, int priority) {
        // Log.INFO is 4, so WARN (5), ERROR (6) and ASSERT (7) pass, while VERBOSE, DEBUG and INFO
        // are dropped.
        return priority > Log.INFO;
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        // Errors flagged by NetworkErrors are not reported.
        if (t != null && NetworkErrors.isGracefulDegradation(t)) return;

        // The keys are set before the exception is recorded, so the report carries this call's
        // priority, tag and message.
        crashlytics.setCustomKey("priority", priority);
        crashlytics.setCustomKey("tag", tag);
        crashlytics.setCustomKey("message", message);

        if (t == null) {
            // Without a throwable, a new Exception built from the message is recorded, so its
            // stack trace points into this method.
            crashlytics.recordException(new Exception(message));
        } else {
            crashlytics.recordException(t);
        }
    }
}
