/*
 * Builds a new DefaultSchedulerProvider on every get(), each with its own two executor threads;
 * InstanceHolder keeps one shared factory object, not one provider.
 */
package schedulers;

import dagger.internal.Factory;

public final class SchedulerProviderFactory
implements Factory {
    public SchedulerProviderFactory() {
    }

    @Override
    public Object get() {
        return new DefaultSchedulerProvider();
    }

    public static final class InstanceHolder {

        public static final SchedulerProviderFactory INSTANCE = new SchedulerProviderFactory();

    }

}
