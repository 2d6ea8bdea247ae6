/*
 * Dagger factory that builds a new StoryEventRelay on every get call; the holder keeps its single
 * instance.
 */
package app.mapping3;

import dagger.internal.Factory;

public final class ServiceProvider implements Factory {

    public static final class SingletonHolder {
        public static final ServiceProvider INSTANCE = new ServiceProvider();
    }

    @Override
    public Object get() {
        return new StoryEventRelay();
    }
}
