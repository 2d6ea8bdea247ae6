/*
 * Keeps the queue of incoming order offers and decides which offer the driver sees next. addOffer
 * skips offers whose restart data calls for an app restart. It drops duplicates through a set of
 * offer keys that is capped at 100 and saved as JSON in key-value storage, then logs the offer,
 * queues it with its receive time and shows it at once. showNextOffer later takes the queue head
 * and shows it only while the robot is not offline or off and the offer is at most five minutes
 * old; markOfferShown removes a shown offer. The constructor also starts two subscriptions: one
 * feeds the active order's id to analytics, the other passes order service events on while no
 * order is active.
 */
package driver.session;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.SortedMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

import app.RobotStatusManager;
import app.data.TimeSource;
import app.events.DriverNotifier;
import app.inject2.ActionLogger;
import app.inject2.LogParams;
import app.offer.mapping2.OrderOfferWrapper;
import app.order4.ActiveOrder;
import app.orderoffer.log.OrderCanceledLogger;
import app.orders.viewed.ViewedOrdersFacade;
import app.prefs.KeyValueStorage;
import app.common.Optional;
import app.restart.AppRestartChecker;
import app.restart.AppRestartListener;
import app.retry.RetryPoliciesKt;
import analytics4.Tracker;
import api.contract.TokenApi;
import event.source.EventSource;
import kotlin.jvm.internal.Ref;
import logging.Logger2;
import activeorder.domain.GetActiveOrderObservableUseCase;
import activeorder.usecase.OfferDelivery;
import orderflow.OfferReserver;
import pg.a_2;
import schedulers.SchedulerProvider;
import text.StringUtils;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.v1.entity.offer.AppRestartData;
import ru.zennomex.driver.api.v1.entity.offer.Order;
import ru.zennomex.driver.api.v1.entity.offer.OrderDistance;
import ru.zennomex.driver.api.v1.entity.offer.OrderOffer;
import ru.zennomex.driver.model.data.offers.OrderOfferQueueItem;
import ru.zennomex.driver.type.RobotType;

/**
 * offerQueue is shared by addOffer, showNextOffer and markOfferShown, while addedOrderIds is
 * loaded and changed inside the synchronized addOrderId.
 */
public class OrderOfferManager {
    /**
     * Five minutes, or 300,000 ms. showNextOffer compares with a strict greater-than, so an offer
     * exactly 300,000 ms old is still shown.
     */
    private static final long EXPIRED_OFFER_IN_MILLIS = TimeUnit.MINUTES.toMillis(5);

    @NonNull
    public final KeyValueStorage preferences;
    @NonNull
    public final Gson gson;
    public final DriverNotifier navigator;
    public final Context context;
    public final EventSource orderService;
    public final RobotStatusManager driverState;

    /**
     * Null until the first addOrderId call loads it from storage. Its insertion order matters
     * because the first element is the one evicted.
     */
    public LinkedHashSet<String> addedOrderIds;
    public String lastSource;
    public final Map<String, OrderDistance> orderDistances = new HashMap<>();
    /**
     * A LinkedBlockingQueue, so each add, poll and remove is atomic across threads and items stay
     * in arrival order.
     */
    public final Queue<OrderOfferQueueItem> offerQueue = new LinkedBlockingQueue<>();

    public final ViewedOrdersFacade resources;
    public final TimeSource clock;
    public final SchedulerProvider scheduler;
    public final Tracker orderRepository;
    public final AppRestartChecker restartPolicy;
    public final OfferDelivery offerDelivery;
    public final OfferReserver offerReserver;
    public final AppRestartListener restartLogger;
    public final OrderCanceledLogger offerTracker;

    public OrderOfferManager(
            @NonNull KeyValueStorage preferences,
            @NonNull Gson gson,
            DriverNotifier navigator,
            Context context,
            RobotStatusManager driverState,
            TokenApi activeOrderIdSource,
            GetActiveOrderObservableUseCase activeOrderUseCase,
            EventSource orderService,
            TimeSource clock,
            ViewedOrdersFacade resources,
            SchedulerProvider scheduler,
            Tracker orderRepository,
            AppRestartChecker restartPolicy,
            OfferDelivery offerDelivery,
            OfferReserver offerReserver,
            AppRestartListener restartLogger,
            OrderCanceledLogger offerTracker
    ) {
        this.orderService = orderService;
        this.preferences = preferences;
        this.gson = gson;
        this.navigator = navigator;
        this.context = context;
        this.driverState = driverState;
        this.clock = clock;
        this.resources = resources;
        this.scheduler = scheduler;
        this.orderRepository = orderRepository;
        this.restartPolicy = restartPolicy;
        this.offerDelivery = offerDelivery;
        this.offerReserver = offerReserver;
        this.restartLogger = restartLogger;
        this.offerTracker = offerTracker;

        // The id stream is shared, so the doOnNext handler and the mapping use one upstream
        // subscription. Errors are reported, then the stream is resubscribed up to five times at
        // once before the default retry policy takes over. Each emitted holder reaches
        // onActiveOrder.
        activeOrderIdSource.observeActiveOrderId()
                .share()
                .doOnNext(new OrderFlowHandler(this, 0))
                // DispatchingMapper's case: with no current order id one empty holder, else the
                // order's first value from the active order stream (the empty holder when it has none).
                .flatMapSingle(opt -> {
                    // A null value means no active order. The empty holder then clears the
                    // analytics order id in onActiveOrder.
                    String currentOrderUid = (String) ((Optional) opt).value;
                    if (currentOrderUid == null) {
                        return Single.just(new Ref.ObjectRef<ActiveOrder>());
                    }
                    return activeOrderUseCase.execute(currentOrderUid).map(order -> {
                        Ref.ObjectRef<ActiveOrder> holder = new Ref.ObjectRef<>();
                        holder.element = order;
                        return holder;
                    }).first(new Ref.ObjectRef<>());
                })
                .subscribeOn(scheduler.computation())
                .doOnError(new OrderFlowHandler(this, 1))
                .retry(5)
                .retryWhen(RetryPoliciesKt.defaultRetry())
                .subscribe(holder -> onActiveOrder((Ref.ObjectRef<ActiveOrder>) holder), new OrderFlowHandler(this, 2), qj.a_2.c, qj.a_2.d);

        // Second subscription: order service events pass only while no order is active (the
        // offer delivery check), on a new thread. Errors are reported before the retry handler
        // restarts the stream with its calculated delay.
        new xj.z0_2<>(
                new xj.v_2<>(this.orderService
                        .observe().subscribeOn(scheduler.newThread()), unit -> !offerDelivery.getHasActiveOrder())
                        .doOnNext(new OrderFlowHandler(this, 3))
                        .doOnError(error -> t11.a_2.a.e(new Exception((Throwable) error))),
                RetryPoliciesKt.defaultRetryWithCalculator())
                .subscribe();
    }

    /** The active order's id goes to the analytics events' common parameters (none while no order is active). */
    public final void onActiveOrder(Ref.ObjectRef<ActiveOrder> holder) {
        ActiveOrder activeOrder = holder.element;
        Tracker.Companion.setOrderId(activeOrder == null ? null : activeOrder.getOrder().getId());
    }

    /**
     * Builds the key used for de-duplication and queue matching: the order's id hash, combined
     * with the text "repeated" through StringUtils.concat for a repeated offer. A first offer and
     * a repeated offer of the same order therefore get different keys.
     */
    public final String orderKey(OrderOffer orderOffer) {
        Order order = orderOffer.getOrder();
        String key = order.getIdHash();
        if (order.isRepeatedOffer()) {
            return StringUtils
                    .concat(key, "repeated");
        }
        return key;
    }

    /**
     * The wrapped copy goes to the app logger. The original throwable goes to the server error log
     * together with source "API" and the order id.
     */
    public final void logOrderError(Throwable originalError, String orderId) {
        Throwable error = new Exception(originalError);
        Logger2.appLogger.error(error);
        LogParams builder = new LogParams();
        builder.putThrowable(originalError);
        builder.putString("source", "API");
        builder.putString("orderId", orderId);
        ActionLogger.logServerError(R.string.log_get_order_error, builder);
    }

    /**
     * The restart check comes before de-duplication, so a skipped offer never enters the key set
     * and can still pass de-duplication on a later delivery.
     */
    public void addOffer(OrderOffer offer, String source, Map<String, String> fields) {
        AppRestartData restartData = offer.getOrder().getAppRestartData();
        // When the checker asks for a restart, the skip is logged with the order's id hash and
        // reason id and the restart listener is notified. Nothing is queued or shown.
        if (restartData != null && restartPolicy.shouldRestart(restartData)) {
            LogParams builder = new LogParams();
            builder.putString("order_id", offer.getOrder().getIdHash());
            builder.putLong("app_restart_reason", restartData.getReasonId());
            ActionLogger.logAppContextResource(R.string.log_order_offer_skipped_because_of_restart_in_order_offer_accepted, builder);
            restartLogger.onRestart(restartData);
            return;
        }

        String orderKey = orderKey(offer);

        Logger2.appLogger.log("Incoming order offer [%s] with type [%s] from [%s]", orderKey, offer.getOrderOfferType(), source);
        // De-duplication uses orderKey, so a repeated offer is kept apart from the first offer
        // of the same id.
        if (!addOrderId(orderKey)) {
            Logger2.appLogger.log("Incoming order offer already in queue");
            return;
        }

        ActionLogger actionLogger = ActionLogger.INSTANCE;
        wk.j_2.d(fields, "additionalContext");
        int logEventResId = R.string.log_server_assign_order;
        // canReject 1 selects the offer-order log event; any other value keeps the assign-order
        // event.
        if (offer.getOrder().getCanReject() == 1) {
            logEventResId = R.string.log_server_offer_order;
        }
        LogParams builder = new LogParams();
        builder.putAll(fields);
        builder.putString("source", source);
        builder.putString("order_id", offer.getOrder().getIdHash());
        // The order's fields, plus its offer type under "type", are logged under the order_offer_
        // prefix, next to the caller's additional fields and the source.
        SortedMap<String, String> orderMap = ActionLogger.orderToMap(offer.getOrder());
        String typeName = offer.getOrderOfferType().toString();
        orderMap.put("type", typeName);
        Map<String, String> convertedOrder = orderMap;
        builder.putMap("order_offer_", convertedOrder);
        ActionLogger.logServerContext(logEventResId, builder);
        // An offer that cannot be rejected resets the offer reserver before it is queued.
        if (!offer.getOrder().canReject()) {
            offerReserver.reset();
        }

        final String orderHashId = orderKey(offer);
        // The receive time comes from clock.getElapsedMillis(), the same clock showNextOffer reads
        // to judge expiry.
        offerQueue.add(
                new OrderOfferQueueItem(orderHashId, offer, clock.getElapsedMillis())
        );

        Logger2.appLogger.log("Offer for order [%s] added to queue", orderHashId);
        Logger2.appLogger.log("[%d] order offers in queue (orderOffer)", queueSize());
        // The new offer is shown right away. Its queued copy stays until markOfferShown removes it
        // or showNextOffer polls it.
        navigator.showOrderOffer(context, new OrderOfferWrapper(offer));
    }

    /**
     * Returns true only for a key not yet in the set; a duplicate returns false and writes
     * nothing. Example: with 100 keys stored, a new key makes 101, which is over 100, so the first
     * (oldest inserted) key is dropped and 100 remain before the set is saved as JSON.
     * synchronized keeps the lazy load, add, eviction and save together.
     */
    public final synchronized boolean addOrderId(String orderId) {
        if (addedOrderIds == null) {
            addedOrderIds = loadOrderIds();
        }
        boolean added = addedOrderIds.add(orderId);
        Logger2.appLogger.log("orderIds: %s", addedOrderIds);
        if (added) {
            Logger2.Delegate appLogger = Logger2.appLogger;
            int size = addedOrderIds.size();
            appLogger.info("orderIds.size() = %d", size);
            if (addedOrderIds.size() > 100) {
                Logger2.appLogger.info(":: removing older element");
                String first = addedOrderIds.iterator().next();
                addedOrderIds.remove(first);
            }
            preferences.putString("offeded_orders_ids", gson.toJson(this.addedOrderIds));
        }
        Logger2.appLogger.info("isNewOrder: %b", added);
        return added;
    }

    /**
     * Returns an empty set when nothing is stored under the key. Otherwise Gson parses the saved
     * JSON array back into a LinkedHashSet that keeps the saved order, so eviction still drops the
     * oldest key.
     */
    public final LinkedHashSet<String> loadOrderIds() {
        LinkedHashSet<String> orderIds = new LinkedHashSet<>();
        String savedIdsSetStr = preferences.resolve("offeded_orders_ids", "");
        if (!TextUtils.isEmpty(savedIdsSetStr)) {
            Logger2.appLogger.info(":: Retrieving saved set from shared preferences");
            Type type = new a_2<LinkedHashSet<String>>() {
            }.getType();
            orderIds = gson.fromJson(savedIdsSetStr, type);
        }
        Logger2.appLogger.info(":: orderIds: %s", addedOrderIds);
        return orderIds;
    }

    public void showNextOffer() {
        Logger2.appLogger.debug("Making new orderOffer");
        // While the robot is offline or off, nothing is polled and the queue keeps all its offers.
        RobotType robotType = driverState.robotState.robotType;
        if (robotType == RobotType.ROBOT_OFFLINE || robotType == RobotType.ROBOT_OFF) {
            Logger2.appLogger.debug("orderOffer: robot is off");
        } else {
            boolean outdated;
            OrderOffer orderOffer;
            Logger2.appLogger.debug("getWaitingOrderOffer");
            // poll removes the head whatever follows, so an offer read here is never returned by a
            // later call.
            OrderOfferQueueItem queueItem = offerQueue.poll();
            if (queueItem == null) {
                Logger2.appLogger.debug("orderOffer is null");
                outdated = true;
            } else {
                // Example: an offer received at 10,000 ms and read at 320,000 ms is 310,000 ms
                // old, which is over 300,000, so it counts as outdated.
                long deltaMillis = clock.getElapsedMillis() - queueItem.getReceiveTimeMs();
                Logger2.appLogger.debug("Seconds passed from order offer (%s) received (orderOffer): %s", queueItem.getOrderOffer().getOrder().getIdHash(), deltaMillis / 1000L);
                outdated = deltaMillis > EXPIRED_OFFER_IN_MILLIS;
            }
            if (outdated) {
                Logger2.appLogger.debug("There are no more orderOffers left or they are expired");
                // One outdated head clears the whole queue, including newer offers behind it. An
                // empty queue also takes this path.
                offerQueue.clear();
                orderOffer = null;
            } else {
                OrderOfferQueueItem queueItem2 = (OrderOfferQueueItem) Objects.requireNonNull(queueItem);
                orderOffer = queueItem2.getOrderOffer();
            }
            if (orderOffer == null) {
                Logger2.appLogger.debug("No orderOffers left");
            } else {
                Logger2.appLogger.info("Show offer for order [%s] from waiting list", orderOffer.getOrder().getIdHash());
                navigator.showOrderOffer(context, new OrderOfferWrapper(orderOffer));
            }
        }
    }

    public int queueSize() {
        return offerQueue.size();
    }

    /**
     * Builds a probe item from the same key and offer with receive time 0. Something is removed
     * only when OrderOfferQueueItem's equals treats the probe as equal to a queued item.
     */
    public void markOfferShown(final OrderOffer orderOffer) {
        final String hashId = orderKey(orderOffer);
        Logger2.appLogger.debug("setOrderOfferShown, hashId: %s", hashId);
        offerQueue.remove(new OrderOfferQueueItem(hashId, orderOffer, 0L));
        Logger2.appLogger.debug("orderOffers list, size: %d", queueSize());
    }
}
