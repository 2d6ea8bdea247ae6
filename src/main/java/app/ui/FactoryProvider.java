/*
 * Implements d_2 by returning a new EmptyHolder on every get(), with one shared instance.
 */
package app.ui;

import fj.d_2;

public final class FactoryProvider implements d_2 {

    public static final class InstanceHolder {
        public static final FactoryProvider INSTANCE = new FactoryProvider();
    }

    @Override
    public EmptyHolder get() {
        return new EmptyHolder();
    }
}
