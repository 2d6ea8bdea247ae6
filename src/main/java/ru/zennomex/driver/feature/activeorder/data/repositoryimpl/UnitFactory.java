/*
 * Dagger factory whose get returns a new ActiveOrderEventRepository on every call. The factory is
 * reachable through SingletonHolder.INSTANCE.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import dagger.internal.Factory;

public final class UnitFactory implements Factory {
    @Override
    public Object get() {
        return new ActiveOrderEventRepository();
    }

    public static final class SingletonHolder {
        public static final UnitFactory INSTANCE = new UnitFactory();
    }
}
