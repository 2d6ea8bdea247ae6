/*
 * Dagger factory that returns a new ManyAddressesRouteHandler on each get call, with one shared
 * factory instance kept in SingletonHolder.
 */
package app.mapcontrols.di;

import dagger.internal.Factory;

public final class MapLocationClickListenerProvider implements Factory {

    @Override
    public Object get() {
        return new ManyAddressesRouteHandler();
    }

    public static final class SingletonHolder {
        public static final MapLocationClickListenerProvider INSTANCE = new MapLocationClickListenerProvider();
    }
}
