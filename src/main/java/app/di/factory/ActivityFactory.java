/*
 * Dagger factory that builds a new LocationRepositoryImpl on every get(); Holder keeps one shared
 * factory instance.
 */
package app.di.factory;

import dagger.internal.Factory;

public final class ActivityFactory implements Factory<LocationRepositoryImpl> {

    public static final class Holder {
        public static final ActivityFactory INSTANCE = new ActivityFactory();
    }

    @Override
    public LocationRepositoryImpl get() {
        return new LocationRepositoryImpl();
    }
}
