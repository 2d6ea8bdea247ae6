/*
 * Builds request streams for a driver's orders, covering listing, rating, assigning and saving the
 * list view, and each one reaches OrderApi through apiProvider. Callables build the request
 * objects, and OrderRequestMapper or a lambda sends them; assignOrder and
 * SetOrderFinishStatusMapper both attach a StatusConsumer carrying the order id. The public fields
 * are read directly by OrderActionConsumer, OrderRequestMapper and SetOrderFinishStatusMapper, so
 * changing them changes those classes too.
 */
package app.request;

import analytics4.Tracker;

import app.driver.profile2.ApiData;

import base.BaseRepository;

import com.google.gson.Gson;

import lj.w_2;

import app.location3.LocationTracker;

import api.logs.OrderApi;

import retrofit2.Response;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.data.GetOrdersData;
import ru.zennomex.driver.api.data.order.AssignOrderData;
import ru.zennomex.driver.api.request.AssignOrderRequest;
import ru.zennomex.driver.api.request.OrderRatingRequest;
import ru.zennomex.driver.domain.LogLevel;

import app.inject2.ActionLogger;
import app.inject2.LogParams;
import ru.zennomex.driver.type.ResponseType;

import schedulers.SchedulerProvider;

import driver.session.ResponseHandler;

import app.factory2.DriverSettings;

import app.state.UiStateStore;

public class OrderRepository extends BaseRepository {
    public final Gson gson;
    /**
     * dagger.Lazy creates OrderApi on the first get, and the methods and mappers call get when a
     * request runs rather than when the repository is built.
     */
    public final dagger.Lazy<OrderApi> apiProvider;
    public final SchedulerProvider schedulers;
    public final LocationTracker locationTracker;
    public final UiStateStore uiStateStore;
    public final DriverSettings driverSettings;
    /**
     * OrderActionConsumer kind 0 reads this field to record its RobotSetEvent.
     */
    public final Tracker tracker;

    public OrderRepository(dagger.Lazy<OrderApi> apiProvider, Gson gson, SchedulerProvider schedulers, LocationTracker locationTracker, UiStateStore uiStateStore, DriverSettings driverSettings, Tracker tracker) {
        this.apiProvider = apiProvider;
        this.gson = gson;
        this.schedulers = schedulers;
        this.locationTracker = locationTracker;
        this.uiStateStore = uiStateStore;
        this.driverSettings = driverSettings;
        this.tracker = tracker;
    }

    public w_2<Response<GetOrdersData>> getOrders() {
        // The api is read when the request is subscribed, then asked for the driver's orders.
        return new yj.b_2<>(apiProvider::get, 1).l(OrderApi::getMyOrders);
    }


    /**
     * handler must be a ResponseHandler, or the casts fail when this method runs. The ORDER_RATING
     * response mapper is applied before requireValid, which fails the stream with the server's
     * message when handleErrorResponse rejects the response.
     */
    public w_2<ApiData> getOrderRating(String orderId, Integer rating, String comment) {
        // The result of OrderRatingCallable is cast to OrderRatingRequest before rateOrder, so it
        // has to build one.
        return new yj.b_2<>(new OrderRatingCallable(orderId, rating, comment), 1)
                .z(schedulers.newThread())
                .l(request -> apiProvider.get().rateOrder((OrderRatingRequest) request))
                .r(schedulers.trampoline())
                .l(((ResponseHandler) handler).createMapper(ResponseType.ORDER_RATING))
                .l(response -> ((ResponseHandler) handler).requireValid((ApiData) response, ((ApiData) response).getErrorMessage()));

    }

    public w_2<Response<AssignOrderData>> assignOrder(String orderId, boolean assign, String extra) {
        // assign is sent as an int: true gives 1 and false gives 0.
        AssignOrderRequest request = new AssignOrderRequest(orderId, assign ? 1 : 0, extra);
        return new yj.k_2<>(new yj.j_2<>(apiProvider.get().assignOrder(request), new StatusConsumer(this, orderId, 0)), (Response<AssignOrderData> response) -> {
            // With verbose logging on, a successful response logs the robot type it assigns.
            AssignOrderData data = response.body();
            if (ActionLogger.isVerboseEnabled() && response.isSuccessful() && data != null) {
                LogParams logParams = new LogParams();
                logParams.putString("level", String.valueOf(LogLevel.VERBOSE.getIntValue()));
                // A null robot type is logged as the literal text [null] instead of calling name()
                // on null.
                logParams.putString("response_robot", data.getRobotType() != null ? data.getRobotType().name() : "[null]");
                ActionLogger.logServerContext(R.string.log_server_request_assignorder_response, logParams);
            }
        });
    }

    public w_2<Response<ApiData>> getOrderDetails(String hash, String orderId, String orderData, String screenName, String extra) {
        // Kind 2 makes OrderRequestMapper call saveOrderListView, so SaveListViewCallable has to
        // produce a SaveOrderListViewRequest or the mapper's cast fails.
        return new yj.b_2<>(new SaveListViewCallable(hash, orderId, orderData, screenName, extra), 1)
                .z(schedulers.newThread())
                .l(new OrderRequestMapper(this, 2));
    }

}
