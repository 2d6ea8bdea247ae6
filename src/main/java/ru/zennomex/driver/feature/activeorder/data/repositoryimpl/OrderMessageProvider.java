/*
 * Each get() returns a new RefreshSignalRepository; the nested holder keeps one shared instance of
 * this provider.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import fj.d_2;

public final class OrderMessageProvider implements d_2 {

    public static final class OrderMessageProviderHolder {
        public static final OrderMessageProvider instance = new OrderMessageProvider();
    }

    @Override
    public Object get() {
        return new RefreshSignalRepository();
    }
}
