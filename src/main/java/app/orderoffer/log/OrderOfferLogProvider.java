/*
 * Dagger factory returning a new OrderOfferLogImpl from every get call, with the holder class
 * providing its single instance.
 */
package app.orderoffer.log;

import dagger.internal.Factory;

public final class OrderOfferLogProvider implements Factory {

    public static final class SingletonHolder {
        public static final OrderOfferLogProvider INSTANCE = new OrderOfferLogProvider();
    }

    @Override
    public Object get() {
        return new OrderOfferLogImpl();
    }
}
