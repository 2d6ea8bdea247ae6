/*
 * Dagger factory whose get returns a fresh OrderCanceledLogImpl on each call, with SingletonHolder
 * keeping the one shared factory instance.
 */
package app.orderoffer.log;

import dagger.internal.Factory;

public final class OrderCanceledLogProvider implements Factory {

    public static final class SingletonHolder {
        public static final OrderCanceledLogProvider INSTANCE = new OrderCanceledLogProvider();
    }

    @Override
    public Object get() {
        return new OrderCanceledLogImpl();
    }
}
