package ru.zennomex.driver.feature.activeorder.data.repositoryimpl;

import analytics.AnalyticsEvent;

import app.inject2.LogParams;

import java.util.Map;
import java.util.SortedMap;

import app.order4.Order;

/**
 * Mode 0 logs the request and mode 1 logs a failure. Any other mode loads the fetched order's
 * delivery recommendation icons.
 */
public final class OrderEventConsumer implements oj.f_2 {
    public final int mode;
    public final OrderRepositoryImpl repository;

    @Override
    public final void d(Object obj) {
        switch (mode) {
            case 0:
                repository.analytics.trackEvent("Get Order Requested");
                return;
            case 1: {
                Throwable error = (Throwable) obj;
                lk.e_2[] pairs = new lk.e_2[1];
                SortedMap context = new LogParams().putThrowable(error);
                // Error details go under the key "error". The route consumer uses "error_context"
                // instead.
                pairs[0] = new lk.e_2<>("error", context);
                Map params = mk.g0_2.e0(pairs);
                AnalyticsEvent event = new AnalyticsEvent("Get Order Failed", params, false);
                repository.analytics.trackEvent(event);
                return;
            }
            default: {
                Order order = (Order) obj;
                // Loads the icons of the order's delivery recommendations into the marker cache.
                repository.saveHistory(order.getDeliveryDetails().getRecommendations());
                return;
            }
        }
    }

    public OrderEventConsumer(OrderRepositoryImpl repository, int mode) {
        this.mode = mode;
        this.repository = repository;
    }
}
