/*
 * Each get() returns a new ActiveOrderStateStore; the nested holder keeps one shared instance of
 * this provider.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import fj.d_2;

public final class AnalyticsEventProvider implements d_2 {

    public static final class AnalyticsEventProviderHolder {
        public static final AnalyticsEventProvider instance = new AnalyticsEventProvider();
    }

    @Override
    public Object get() {
        return new ActiveOrderStateStore();
    }
}
