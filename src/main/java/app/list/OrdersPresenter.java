/*
 * Loads the driver's assigned orders into brief view models and drives the list view's progress,
 * empty and error states. onStart does nothing while offline. Otherwise it shows progress,
 * requests the order list once, and keeps a subscription to the active-order stream. Both paths
 * pass through ResponseTransformer and end in OrdersConsumer or ErrorConsumer.
 * handleOrdersResponse rebuilds orderItems, attaching a cached distance to each order or computing
 * an estimate, and then updates the view. Subscriptions are registered with addDisposable.
 */
package app.list;

import android.content.Context;
import android.location.Location;

import com.google.gson.Gson;

import app.driver.mapping.DispatchingFunction;

import by0.DistanceCalculator;

import app.location3.LocationTracker;

import app.request.OrderRepository;

import kotlin.text.StringsKt;
import schedulers.SchedulerProvider;

import activeorder.data.ActiveOrderHolder;

import analytics4.Tracker;

import app.order.view.OrderBriefViewModel;

import ru.zennomex.driver.api.data.GetOrdersData;
import ru.zennomex.driver.api.v1.entity.offer.Order;
import ru.zennomex.driver.api.v1.entity.offer.OrderDistance;
import ru.zennomex.driver.type.ResponseType;

import driver.session.OrderOfferManager;
import driver.session.ResponseTransformer;

import network.ContextNetworkUtilsKt;

import app.features4.FeatureFlags;

import app.lifecycle2.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class OrdersPresenter extends BasePresenter<AssignedOrdersView>
        implements AssignedOrdersPresenter {

    /**
     * Rebuilt from scratch on each successful response, and passed by reference to showOrders.
     */
    public final List<OrderBriefViewModel> orderItems = new ArrayList<>();
    public final Tracker orderRepository;
    public final SchedulerProvider schedulers;
    public final OrderRepository orderApi;
    public final LocationTracker locationProvider;
    public final OrderOfferManager distanceCache;
    public final DistanceCalculator distanceCalculator;
    public final ActiveOrderHolder dataSource;
    public final Context context;
    public final Gson gson;
    public final FeatureFlags strings;

    public OrdersPresenter(Tracker orderRepository, SchedulerProvider schedulers, OrderRepository orderApi, LocationTracker locationProvider, OrderOfferManager distanceCache, DistanceCalculator distanceCalculator, ActiveOrderHolder dataSource, Context context, Gson gson, FeatureFlags strings) {
        this.orderRepository = orderRepository;
        this.schedulers = schedulers;
        this.orderApi = orderApi;
        this.locationProvider = locationProvider;
        this.distanceCache = distanceCache;
        this.distanceCalculator = distanceCalculator;
        this.dataSource = dataSource;
        this.context = context;
        this.gson = gson;
        this.strings = strings;
    }

    @Override
    public void onStart() {
        // Without a connection, no progress indicator is shown and no request or subscription
        // starts.
        if (!ContextNetworkUtilsKt.isConnected(context)) {
            return;
        }
        AssignedOrdersView progressView = view;
        if (progressView != null) {
            progressView.showProgress(true);
        }
        loadOrders();
        // The consumers get tag 0 here and 1 for the one-off load, so results from the two sources
        // can be told apart.
        addDisposable(dataSource.activeOrderRepository.observeUnits()
                .F(new DispatchingFunction(this), false, Integer.MAX_VALUE)
                .W(schedulers.ui())
                .F(new ResponseTransformer(responseManager, view, ResponseType.GET_MY_ORDERS, 1), false, Integer.MAX_VALUE)
                .k0(new OrdersConsumer(this, 0), new ErrorConsumer(this, 0), qj.a_2.c, qj.a_2.d));
    }

    public void loadOrders() {
        addDisposable(orderApi.getOrders()
                .r(schedulers.ui())
                .l(new ResponseTransformer(responseManager, view, ResponseType.GET_MY_ORDERS, 0))
                .x(new OrdersConsumer(this, 1), new ErrorConsumer(this, 1)));
    }

    public static void handleOrdersResponse(OrdersPresenter presenter, GetOrdersData data) {
        // A true result means the response can be shown. Any other result is reported through
        // showError.
        if (presenter.responseManager.checkResponseError(presenter.view, data)) {
            List<Order> offers = data.getOrderList();
            // A missing list is treated as empty, so the view still updates and then shows the
            // empty state.
            if (offers == null) {
                offers = new ArrayList<>();
            }
            presenter.orderItems.clear();
            for (Order offer : offers) {
                presenter.orderItems.add(new OrderBriefViewModel(offer, null, true, false, presenter.strings));
                // Distances already stored under the order's id hash are reused, and no new
                // estimate is computed for them.
                OrderDistance orderDistance = presenter.distanceCache.orderDistances.get(offer.getIdHash());
                if (orderDistance != null) {
                    offer.setOrderDistanceModel(orderDistance);
                } else {
                    Location currentLocation = presenter.locationProvider.lastLocation;
                    // If either coordinate string is missing or not a number, the order gets no
                    // location and its distance shows as "-".
                    Double latitude = StringsKt.toDoubleOrNull(offer.getLatitude());
                    Double longitude = StringsKt.toDoubleOrNull(offer.getLongitude());
                    Location orderLocation;
                    if (latitude != null && longitude != null) {
                        orderLocation = new Location("gps");
                        orderLocation.setLatitude(latitude);
                        orderLocation.setLongitude(longitude);
                    } else {
                        orderLocation = null;
                    }
                    // Straight-line distance to the order in kilometres, multiplied by 1.52
                    String distance = orderLocation == null ? "-" : String.valueOf(kotlin.math.MathKt.roundToInt(orderLocation.distanceTo(currentLocation) / 1000 * 1.52F));
                    offer.setOrderDistanceModel(new OrderDistance(distance, false, false));
                }
            }
            // If no view is attached, the items are rebuilt but nothing is shown.
            if (presenter.view != null) {
                presenter.view.setRefreshing(false);
                presenter.view.showProgress(false);
                presenter.view.hideLoadingError();
                presenter.view.showOrders(presenter.orderItems);
                if (offers == null || offers.isEmpty()) {
                    presenter.view.showEmptyList();
                } else {
                    presenter.view.hideEmptyList();
                }
            }
        } else {
            // The failing response is serialized to JSON and used as the error message.
            presenter.showError(new Throwable(presenter.gson.toJson(data)));
        }
    }

    /**
     * Clears refresh and progress, shows the loading error, and replaces the list with an empty
     * one. View updates are skipped when no view is attached.
     */
    public final void showError(Throwable throwable) {
        t11.a_2.a.e(throwable);
        if (this.view != null) {
            this.view.setRefreshing(false);
            this.view.showProgress(false);
            this.view.showLoadingError();
            this.view.showOrders(new ArrayList<>());
        }
    }
}
