/*
 * Each get call returns a new OrderListMode, while the holder keeps one shared EventProvider
 * instance.
 */
package app.providers2;

import fj.d_2;

public final class EventProvider implements d_2 {
    @Override
    public Object get() {
        return new OrderListMode();
    }

    public static final class EventProviderHolder {
        public static final EventProvider INSTANCE = new EventProvider();
    }
}
