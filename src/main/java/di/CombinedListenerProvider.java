/*
 * Serves the CombinedListener of a ListenerProvider through javax.inject Provider; get() fetches
 * it on each call and throws a NullPointerException with the stated message when the component
 * returns null.
 */
package di;

import java.util.Objects;

import javax.inject.Provider;

import app.listeners.CombinedListener;
import app.listeners.ListenerProvider;

public final class CombinedListenerProvider implements Provider {
    public final ListenerProvider component;
    public CombinedListenerProvider(ListenerProvider component) { this.component = component; }
    @Override
    public Object get() {
        CombinedListener listener = this.component.getCombinedListener();
        Objects.requireNonNull(listener, "Cannot return null from a non-@Nullable component method");
        return listener;
    }
}
