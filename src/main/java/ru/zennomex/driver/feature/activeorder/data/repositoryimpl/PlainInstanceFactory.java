/*
 * Dagger factory whose get builds a new PendingRequestStore on every call. One shared factory is
 * kept in SingletonHolder.INSTANCE.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import dagger.internal.Factory;

public final class PlainInstanceFactory implements Factory {
    @Override
    public Object get() {
        return new PendingRequestStore();
    }

    public static final class SingletonHolder {
        public static final PlainInstanceFactory INSTANCE = new PlainInstanceFactory();
    }
}
