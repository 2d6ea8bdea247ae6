/*
 * Wraps a RouterHolder as a Provider of the Tracker from its getStorage(), fetched again on every
 * get(). A null result throws NullPointerException instead of being returned.
 */
package app.di.providers2;

import analytics4.Tracker;
import java.util.Objects;
import javax.inject.Provider;
import app.routing2.RouterHolder;

public final class PrComponentProvider implements Provider {
    public final RouterHolder component;

    public PrComponentProvider(RouterHolder routerHolder) {
        this.component = routerHolder;
    }

    @Override 
    public Object get() {
        Tracker tracker = this.component.getStorage();
        Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        return tracker;
    }
}
