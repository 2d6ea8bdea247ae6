/*
 * Dagger factory that builds a new App on every get() call. SingletonHolder keeps a single factory
 * instance.
 */
package app.devicestatus;

import app.device.App;
import dagger.internal.Factory;

public final class ProviderFactory implements Factory {

    public static final class SingletonHolder {
        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }

    @Override
    public Object get() {
        return new App();
    }
}
