/*
 * Dagger factory whose get builds a new ActiveOrderStateRelay on every call. One shared factory is
 * kept in SingletonHolder.INSTANCE.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import dagger.internal.Factory;

public final class PlainInstanceFactory2 implements Factory {
    @Override
    public Object get() {
        return new ActiveOrderStateRelay();
    }

    public static final class SingletonHolder {
        public static final PlainInstanceFactory2 INSTANCE = new PlainInstanceFactory2();
    }
}
