/*
 * Each get() builds a new TouchHostRegistrar; InstanceHolder keeps one shared provider.
 */
package app.ui2;

import fj.d_2;

public final class PresenterProvider implements d_2 {

    @Override
    public Object get() {
        return new TouchHostRegistrar();
    }

    public static final class InstanceHolder {
        public static final PresenterProvider INSTANCE = new PresenterProvider();
    }
}
