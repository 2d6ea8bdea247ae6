/*
 * Dagger factory whose get builds a new ErrorStateHolder on every call. InstanceHolder holds one
 * shared, field-less factory.
 */
package app.error;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory {

    public static final class InstanceHolder {
        public static final PresenterFactory INSTANCE = new PresenterFactory();
    }

    @Override
    public Object get() {
        return new ErrorStateHolder();
    }
}
