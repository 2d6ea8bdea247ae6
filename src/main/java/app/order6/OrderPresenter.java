/*
 * Presenter for an order overlay that shows OrderView. It holds the injected services and the
 * state its callbacks share: the order id, three subscription slots and whether the order widget
 * is visible. notifyOnWay chooses how to report the on-way status. With a view attached and the
 * widget visible, the view shows it directly. Otherwise a CancelledOrderInfo with ON_WAY is sent
 * through eventBus.saveToken, but only when featureFlags.isAvailable() returns true.
 * cancelSubscriptions stops the poll and status subscriptions and resets the view.
 */
package app.order6;

import java.util.Objects;

import app.features4.FeatureFlags;

import app.lifecycle2.BaseOverlayView;

import app.offers.feed.OfferFeed;

import app.order3.ActiveOrderInfo;

import app.order3.OrderStatus2;

import app.permission.PermissionAvailability;

import io.reactivex.disposables.Disposable;

import analytics4.Tracker;

import api.contract.RequestApi;

import trips.TripSource;

import activeorder.domain.ChangeActiveOrderStatusUseCase;

import schedulers.SchedulerProvider;

public class OrderPresenter extends BaseOverlayView<OrderView> implements OrderPresenterContract {

    public final ChangeActiveOrderStatusUseCase cacheProvider;
    public final SchedulerProvider driverSettings;
    public final TripSource networkStatus;
    public final OfferFeed orderRepository;

    public final RequestApi eventBus;
    public final Tracker router;
    /**
     * OrderStatusConsumer compares incoming status data with this id, and ConfirmClickAction sends
     * its update for it.
     */
    public String orderId;
    /**
     * Replaced on each confirm click; cancelSubscriptions does not dispose it.
     */
    public Disposable orderSubscription;
    public Disposable statusSubscription;
    public Disposable pollSubscription;
    public PermissionAvailability featureFlags;
    /**
     * Set by OrderStatusConsumer. It may be null, and null counts as not visible.
     */
    public Boolean orderWidgetVisible;

    public OrderPresenter(
        SchedulerProvider driverSettings,
            TripSource networkStatus,
            OfferFeed orderRepository,
            Tracker router,
            RequestApi eventBus,
            FeatureFlags flags,
            ChangeActiveOrderStatusUseCase cacheProvider,
            PermissionAvailability featureFlags) {
        this.cacheProvider = cacheProvider;
       this.driverSettings = driverSettings;
        this.networkStatus = networkStatus;
        this.orderRepository = orderRepository;
        this.eventBus = eventBus;
        this.router = router;
        this.featureFlags = featureFlags;
    }

    /**
     * Sends nothing when the permission check is not available, so the status can be dropped
     * without any error.
     */
    public final void sendOnWayStatus(String orderId) {
        if (featureFlags.isAvailable()) {
            eventBus.saveToken(new ActiveOrderInfo.CancelledOrderInfo(orderId, OrderStatus2.ON_WAY, null));
        }
    }

    public final void notifyOnWay(String orderId) {
        // With no view attached, neither path runs and the on-way status is not reported.
        if (dialogView == null) {
            return;
        }
        // Objects.equals with TRUE treats both null and false as hidden. For example, null leads
        // to sendOnWayStatus, and TRUE leads to the view call with no wait info.
        if (!Objects.equals(orderWidgetVisible, Boolean.TRUE)) {
            sendOnWayStatus(orderId);
        } else {
            dialogView.notifyOnWayWithWaitInfo(orderId, null);
        }
    }

    /**
     * Safe to call twice, because already disposed or null slots are skipped. Back and many status
     * updates call it.
     */
    public final void cancelSubscriptions() {
        if (pollSubscription != null) {
            pollSubscription.dispose();
        }
        if (statusSubscription != null) {
            statusSubscription.dispose();
        }
        // Resetting the view only happens while a view is attached.
        if (dialogView != null) {
            dialogView.resetState();
        }
    }
}
