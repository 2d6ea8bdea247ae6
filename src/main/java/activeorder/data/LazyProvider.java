/*
 * Dagger factory whose get builds a fresh IntervalTimerUseCaseImpl on each call, while Holder
 * keeps one shared factory.
 */
package activeorder.data;

import dagger.internal.Factory;

public final class LazyProvider implements Factory {
    public static final class Holder {
        public static final LazyProvider INSTANCE = new LazyProvider();
    }

    @Override
    public Object get() {
        return new IntervalTimerUseCaseImpl();
    }
}
