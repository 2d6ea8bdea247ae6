/*
 * Dagger factory that builds a fresh BannerStorage on every get call, with one shared factory
 * instance held lazily in InstanceHolder.
 */
package app.messages.usecase;

import dagger.internal.Factory;

public final class DefaultProvider implements Factory {
    public static final class InstanceHolder {
        public static final DefaultProvider INSTANCE = new DefaultProvider();
    }

    @Override
    public Object get() {
        return new BannerStorage();
    }
}
