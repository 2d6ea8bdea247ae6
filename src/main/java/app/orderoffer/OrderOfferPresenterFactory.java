/*
 * A Dagger factory whose get returns a new OrderOfferLoggerImpl on each call; SingletonHolder
 * holds one shared factory.
 */
package app.orderoffer;

import dagger.internal.Factory;

public final class OrderOfferPresenterFactory implements Factory {

    @Override
    public Object get() {
        return new OrderOfferLoggerImpl();
    }

    public static final class SingletonHolder {

        public static final OrderOfferPresenterFactory instance = new OrderOfferPresenterFactory();
    }

}
