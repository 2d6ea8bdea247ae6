/*
 * Dagger factory whose get returns a new TrafficColorMapper on every call. InstanceHolder keeps a
 * single shared factory.
 */
package app.factory4;

import dagger.internal.Factory;

public final class ObjectProvider implements Factory {

    public static final class InstanceHolder {
        public static final ObjectProvider INSTANCE = new ObjectProvider();
    }

    @Override
    public Object get() {
        return new TrafficColorMapper();
    }
}
