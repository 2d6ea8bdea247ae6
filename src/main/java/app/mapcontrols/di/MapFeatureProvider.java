/*
 * Dagger factory that returns a new RiderRouteHandler on each get call; SingletonHolder holds one
 * shared factory.
 */
package app.mapcontrols.di;

import dagger.internal.Factory;

public final class MapFeatureProvider implements Factory {

    @Override
    public Object get() {
        return new RiderRouteHandler();
    }

    public static final class SingletonHolder {
        public static final MapFeatureProvider INSTANCE = new MapFeatureProvider();
    }
}
