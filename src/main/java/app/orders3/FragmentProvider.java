/*
 * Dagger factory that builds a new ScrollStateLiveData on each get call, while Holder keeps one
 * shared factory.
 */
package app.orders3;

import dagger.internal.Factory;

public final class FragmentProvider implements Factory {

    @Override
    public Object get() {
        return new ScrollStateLiveData();
    }

    public static final class Holder {
        public static final FragmentProvider INSTANCE = new FragmentProvider();
    }
}
