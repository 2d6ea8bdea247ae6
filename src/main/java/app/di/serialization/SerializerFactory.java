/*
 * Dagger factory whose get() returns a new StartNavigatorImpl on every call; InstanceHolder keeps
 * one shared factory.
 */
package app.di.serialization;

import dagger.internal.Factory;

public final class SerializerFactory implements Factory<Object> {
    @Override
    public Object get() {
        return new StartNavigatorImpl();
    }

    public static final class InstanceHolder {
        public static final SerializerFactory INSTANCE = new SerializerFactory();
    }
}
