/*
 * Dagger factory that returns a new SingleAddressRouteHandler on each get call; SingletonHolder
 * keeps one shared factory.
 */
package app.mapcontrols.di;

import dagger.internal.Factory;

public final class InsetsListenerProvider implements Factory {

    @Override
    public Object get() {
        return new SingleAddressRouteHandler();
    }

    public static final class SingletonHolder {
        public static final InsetsListenerProvider INSTANCE = new InsetsListenerProvider();
    }
}
