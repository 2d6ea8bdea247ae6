/*
 * Reports route-request analytics for ActiveOrderRouteRepositoryImpl. Mode 0 tracks "Order Route
 * Requested" and ignores its input. Any other mode casts the input to Throwable and tracks "Order
 * Route Error".
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import analytics.AnalyticsEvent;

import app.inject2.LogParams;

import java.util.Map;
import java.util.SortedMap;

public final class OrderRouteErrorConsumer implements oj.f_2 {
    public final int mode;
    public final ActiveOrderRouteRepositoryImpl repository;

    @Override
    public final void d(Object obj) {
        switch (mode) {
            case 0:
                // The input value is not read in this mode, so it can be used for any emitted
                // item.
                repository.analytics.trackEvent("Order Route Requested");
                return;
            default: {
                Throwable error = (Throwable) obj;
                lk.e_2[] pairs = new lk.e_2[1];
                SortedMap context = new LogParams().putThrowable(error);
                // The throwable's details are collected by LogParams.putThrowable and stored under
                // the one key error_context, whereas OrderEventConsumer uses the key error for
                // "Get Order Failed".
                pairs[0] = new lk.e_2<>("error_context", context);
                Map params = mk.g0_2.e0(pairs);
                // The third constructor argument is false for this event, as it is for "Get Order
                // Failed".
                AnalyticsEvent event = new AnalyticsEvent("Order Route Error", params, false);
                repository.analytics.trackEvent(event);
                return;
            }
        }
    }

    public OrderRouteErrorConsumer(ActiveOrderRouteRepositoryImpl repository, int mode) {
        this.mode = mode;
        this.repository = repository;
    }
}
