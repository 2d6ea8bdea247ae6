/*
 * Dagger factory that creates a new MapScreenPresenter on each get() call. The factory itself is
 * held once in SingletonHolder.
 */
package app.devicestatus;

import dagger.internal.Factory;

public final class ProviderFactoryX implements Factory {

    public static final class SingletonHolder {
        public static final ProviderFactoryX INSTANCE = new ProviderFactoryX();
    }

    @Override
    public Object get() {
        return new MapScreenPresenter();
    }
}
