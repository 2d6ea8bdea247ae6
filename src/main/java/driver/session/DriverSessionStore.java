package driver.session;

import android.content.Context;

/**
 * The driver session's store as app.action.delegate.ServiceFactory2 kind 22 builds it from the
 * application context. Nothing calls a member of it yet, so it holds none.
 */
public final class DriverSessionStore {
    private final Context context;

    public DriverSessionStore(Context context) {
        this.context = context;
    }
}
