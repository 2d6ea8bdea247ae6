/*
 * Dagger factory creating a new AppWorkingModeRepositoryImpl on each get call, while Holder keeps
 * one shared factory.
 */
package app.robot;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory {

    @Override
    public Object get() {
        return new AppWorkingModeRepositoryImpl();
    }

    public static final class Holder {
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }
}
