/*
 * Each get() returns a new ActiveOrderFlagRepository; the nested holder keeps one shared instance
 * of this provider.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import fj.d_2;

public final class OrderSnapshotProvider implements d_2 {

    public static final class OrderSnapshotProviderHolder {
        public static final OrderSnapshotProvider instance = new OrderSnapshotProvider();
    }

    @Override
    public Object get() {
        return new ActiveOrderFlagRepository();
    }
}
