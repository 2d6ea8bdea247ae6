/*
 * Each get call returns a new SensorHelper, while the holder keeps one shared StateProvider
 * instance.
 */
package app.providers2;

import fj.d_2;

public final class StateProvider implements d_2 {
    @Override
    public Object get() {
        return new SensorHelper();
    }

    public static final class StateProviderHolder {
        public static final StateProvider INSTANCE = new StateProvider();
    }
}
