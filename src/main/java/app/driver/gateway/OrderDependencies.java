package app.driver.gateway;

import api.logs.CompetitorsApi;

import dj.a_2;

import schedulers.SchedulerProvider;

/**
 * Holds what order calls need: a provider of CompetitorsApi and the schedulers.
 */
public class OrderDependencies {

    /**
     * Despite the name, this wraps a CompetitorsApi.
     */
    public final a_2<CompetitorsApi> orderApi;

    /**
     * Schedulers
     */
    public final SchedulerProvider schedulers;

    public OrderDependencies(a_2<CompetitorsApi> orderApi, SchedulerProvider schedulers) {
        this.orderApi = orderApi;
        this.schedulers = schedulers;
    }
}
