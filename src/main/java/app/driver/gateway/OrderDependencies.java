/*
 * Holds the competitors API as a dagger Lazy, which creates it on its first get() and reuses it
 * after that, together with the scheduler provider.
 */
package app.driver.gateway;

import api.logs.CompetitorsApi;

import dagger.Lazy;

import schedulers.SchedulerProvider;

public class OrderDependencies {

    public final Lazy<CompetitorsApi> orderApi;

    /**
     * Schedulers
     */
    public final SchedulerProvider schedulers;

    public OrderDependencies(Lazy<CompetitorsApi> orderApi, SchedulerProvider schedulers) {
        this.orderApi = orderApi;
        this.schedulers = schedulers;
    }
}
