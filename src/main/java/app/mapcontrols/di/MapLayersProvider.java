/*
 * Dagger factory that returns a new NavigatorRouteHandler on each get call; SingletonHolder holds
 * one shared factory.
 */
package app.mapcontrols.di;

import dagger.internal.Factory;

public final class MapLayersProvider implements Factory {

    @Override
    public Object get() {
        return new NavigatorRouteHandler();
    }

    public static final class SingletonHolder {
        public static final MapLayersProvider INSTANCE = new MapLayersProvider();
    }
}
