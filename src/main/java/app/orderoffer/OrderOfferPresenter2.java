/*
 * Runs the order-offer dialog. It holds the current offer, measures how long the driver has looked
 * at it, and turns accept, decline and timeout into analytics events, action logs and server
 * requests. restoreState records the start time and, for a live offer, sends the show event and
 * posts a system notification when the app is not in the foreground. onReadyToShow and onResume
 * start the countdown, whose expiry comes back through the main-looper handler. Accept and cancel
 * go through runWithNetworkCheck, and rejectOrder holds isRequestPending until its request ends,
 * which blocks further actions and timeouts.
 */
package app.orderoffer;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.camera.core.c0_2;

import app.ui.DeviceUtils;
import app.request.OrderRepository;
import app.request.RequestSupplier;
import app.request.SetOrderStatusMapper;
import app.order.offer.OrderOffer;
import preferences.AppPreferences;
import app.order.model2.OrderViewType;
import app.offer.mapping2.OrderOfferWrapper;
import schedulers.SchedulerProvider;
import app.rx.Disposable;
import orderflow.OfferReserver;
import io.reactivex.functions.Action;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import app.retry.RetryPoliciesKt;
import app.orderoffer2.Booster;
import analytics4.Tracker;
import analytics4.VersionedEvent;
import app.order5.OrderStatusMapperKt;
import app.driver.support.ListUtils;
import logging.Logger2;
import app.inject2.ActionLogger;
import app.inject2.LogParams;
import app.common3.CallResponse;
import driver.session.ResponseHandler;
import driver.session.OrderOfferManager;
import app.offer.analytics.OfferAnalyticsMapper;
import analytics.event.AnalyticsScreenOpenEvent;
import analytics.event.ScreenAnalyticsEvent;
import network.ContextNetworkUtilsKt;
import app.events.DriverNotifier;
import app.features4.FeatureFlags;
import app.lifecycle2.BasePresenter;
import org.threeten.bp.format.DateTimeFormatter;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.v1.entity.offer.OrderCancelReason;
import ru.zennomex.driver.api.v1.entity.offer.OrderDistance;
import ru.zennomex.driver.api.v1.entity.offer.OrderOfferBooster;
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus;
import ru.zennomex.driver.feature.start.StartActivity;
import ru.zennomex.driver.model.data.log.OrderLog;
import ru.zennomex.driver.model.data.log.UserLog;
import ru.zennomex.driver.screen.order.offer.OrderOfferActivity;
import ru.zennomex.driver.screen.order.offer.OrderOfferResult;
import ru.zennomex.driver.type.ResponseType;

/**
 * Отвечает за поведение экрана предложения заказа
 */
public class OrderOfferPresenter2 extends BasePresenter<OrderOfferView> implements OrderOfferPresenter{
    /**
     * Used for the device-lock check, the connectivity check and resource strings; notifications
     * use the notifier's own context.
     */
    public final Context context;
    public final Tracker eventDispatcher;
    public final OrderOfferManager notificationSound;
    public final Gson gson;
    public final SchedulerProvider schedulers;
    public final OrderRepository orderRepository;
    public final DriverNotifier notificationHelper;
    public final driver.session.ActionLogger orderLogFactory;
    public final OfferReserver offerReserver;
    public final FeatureFlags featureFlags;
    public final AppPreferences preferences;
    /** Set by the graph after construction (ServiceFactory kind 1). */
    public ResponseHandler responseManager;

    /**
     * Shared by every call of formatOrderTime on the old order model, which sets its zone to UTC
     * each time before formatting.
     */
    public final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    /**
     * Formats the new order model's LocalDateTime values with the same text pattern as dateFormat.
     */
    public final DateTimeFormatter formatter;
    /**
     * Bound to the main looper, so the timer message and its OfferHandlerCallback run on the UI
     * thread; onStop and runWithNetworkCheck remove that message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), new OfferHandlerCallback());
    public Disposable offerTimer;
    /**
     * Set through setOrderOffer; most methods read it without a null check, so it must be set
     * before restoreState, onResume, onStop or any driver action.
     */
    public OrderOffer<?> order;
    /**
     * Wall-clock millis set in restoreState and moved back by startOfferTimer; elapsedSeconds
     * counts from it.
     */
    public long startTime;
    /**
     * Cleared by onTimerExpired, after which onResume no longer restarts the countdown.
     */
    public boolean shouldStartTimer = true;
    /**
     * When true, onStop returns before asking the manager for the next offer.
     */
    public boolean isNewOrderAssigned;
    /**
     * Set by onTimeout; afterwards accept taps are ignored, and cancel taps are ignored too while
     * the reject-fix flag is on.
     */
    public boolean isTimedOut;
    /**
     * Copied from onViewDestroyed; while true, onStop skips both the auto-reject view action and
     * showNextOffer.
     */
    public boolean isDismissed;
    /**
     * Guards the one-time markOfferShown call in setOrderOffer for assigned orders.
     */
    public boolean isAssignedNotified;
    /**
     * Cleared as soon as runWithNetworkCheck runs a driver action online, so onStop no longer runs
     * the auto-reject view action.
     */
    public boolean isAutoRejectEnabled = true;
    /**
     * True from the start of rejectOrder until its chain finishes; while set, runWithNetworkCheck
     * and onTimeout return at once.
     */
    public boolean isRequestPending;
    /** True while the accept request runs (AcceptOrderAction). */
    public boolean isAccepting;
    /** Set once the server has accepted the order. */
    public boolean isAccepted;
    public nj.b_2 acceptDisposable;
    /** Fire when the accept request ends and when a declined offer carried a motivation change. */
    public final Signal acceptFinishedEvents = new Signal();
    public final Signal motivationChangeEvents = new Signal();

    /**
     * responseManager is not a constructor argument, so it must be assigned before rejectOrder
     * runs.
     */
    public OrderOfferPresenter2(
            Context context,
            Tracker eventDispatcher,
            OrderOfferManager notificationSound,
            OrderRepository orderRepository,
            SchedulerProvider schedulers,
            DriverNotifier notificationHelper,
            Gson gson,
            driver.session.ActionLogger orderLogFactory,
            OfferReserver offerReserver,
            FeatureFlags featureFlags,
            AppPreferences preferences
    ) {
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        this.formatter = formatter.withZone(ZoneOffset.UTC);
        this.context = context;
        this.eventDispatcher = eventDispatcher;
        this.notificationSound = notificationSound;
        this.orderRepository = orderRepository;

        // Only the scheduler provider is null-checked, so a missing provider fails here instead of
        // at the first subscription.
        this.schedulers = Objects.requireNonNull(schedulers);

        this.notificationHelper = notificationHelper;
        this.gson = gson;
        this.orderLogFactory = orderLogFactory;
        this.offerReserver = offerReserver;
        this.featureFlags = featureFlags;
        this.preferences = preferences;
    }

    /**
     * Records whether the view went away through a dismissal; onStop reads this to skip
     * auto-reject and the next offer.
     */
    @Override
    public void onViewDestroyed(boolean isDismissed) {
        this.isDismissed = isDismissed;
    }

    /**
     * Builds one of two event shapes, chosen by the newOrderModel flag. Both carry the whole
     * seconds the offer was shown, rounded up: after 2300 ms the value is 3.
     */
    public final void sendOfferAction(CallResponse action) {
        if (featureFlags.newOrderModel().value) {
            eventDispatcher.dispatchScreen(
                    new ScreenAnalyticsEvent("Order - Suggest - Dialog Action", OfferAnalyticsMapper.INSTANCE.buildOfferAnalyticsParams(
                            order,
                            DeviceUtils.isDeviceLocked(context),
                            eventDispatcher.getLocality(),
                            Tracker.activeOrder,
                            isScheduledOrder(order),
                            formatOrderTime(order),
                            featureFlags.scheduledOrders().value,
                            Map.of("action", action.getAction(), "t_action", (long) elapsedSeconds())
                    ))
            );

            // Without this return, the legacy event would be sent as well.
            return;
        }

        eventDispatcher.dispatchScreen(
                new ScreenAnalyticsEvent(
                        action,
                        DeviceUtils.isDeviceLocked(context),
                        eventDispatcher.getLocality(),
                        Tracker.activeOrder,
                        order.getComment(),
                        order.getEtaText(),
                        order.getDistanceToDriver(),
                        order.getBill(),
                        elapsedSeconds(),
                        isScheduledOrder(order),
                        formatOrderTime(order)
                )
        );
    }

    /**
     * The offer is stored even when no view is attached; only the notification step needs a view.
     */
    @Override
    public void setOrderOffer(OrderOffer<?> order) {
        this.order = order;
        if (view == null) {
            return;
        }

        // An assigned order is marked as shown in the offer manager once per presenter, and only
        // when it wraps a raw offer.
        if (order.isAssigned() && !isAssignedNotified) {
            isAssignedNotified = true;
            if (order instanceof OrderOfferWrapper) {
                notificationSound.markOfferShown(((OrderOfferWrapper) order).getOffer());
            }
        }
    }

    /**
     * Does nothing unless order.isExpired() is true. A timer of zero or less falls back to 15
     * seconds. The view is shown the full timer, and the time it has already displayed is
     * subtracted from what remains.
     */
    public final void startOfferTimer() {
        if (!order.isExpired()) {
            return;
        }
        // Worked example: 20 s gives 20000 ms. If the view reports 5000 ms already shown, the
        // message is posted 15000 ms later. A report of 20000 ms or more times out at once.
        int timerSeconds = order.getTimerSeconds();
        if (timerSeconds <= 0) {
            timerSeconds = 15;
        }

        if (view != null) {
            int timerMillis = timerSeconds * 1000;
            view.onTimerTick(timerMillis);
            long offerTime = view.getOfferTimeMillis();
            // Moving startTime back by the time already shown makes elapsedSeconds include that
            // earlier time.
            startTime -= offerTime;
            offerTime = timerMillis - offerTime;

            if (offerTime <= 0) {
                // Goes through runOnView so the timeout runs only while a view exists.
                runOnView(this::onTimeout);
            } else {
                handler.sendEmptyMessageDelayed(c0_2.Z(1), offerTime);
            }
        }
    }

    /**
     * Resets the clock for elapsedSeconds. An already expired offer only ends the view's timer and
     * sends no event or notification.
     */
    @Override
    public void restoreState(boolean isAlreadyExpired) {
        startTime = System.currentTimeMillis();
        if (isAlreadyExpired) {
            if (view == null) {
                Logger2.appLogger.error(new NullPointerException("View is null"));
            } else {
                view.onTimerFinished();
            }
        } else {

            // Only the first booster's title reaches the events, and an empty string stands in
            // when there are none.
            List<Booster> boosters = new ArrayList<>();
            for (OrderOfferBooster booster : order.getBoosters()) {
                boosters.add(new Booster(booster.getIconUrl(), booster.getTitle()));
            }

            Booster firstBooster = boosters.isEmpty() ? null : boosters.get(0);
            VersionedEvent event;
            boolean isDeviceLocked = DeviceUtils.isDeviceLocked(context);
            String locality = eventDispatcher.getLocality();
            // This branch picks the "Suggest" event and offer notification; the else branch picks
            // the "Assign" event and assigned-order notification.
            if (order.isExpired()) {
                event = screenEvent("Order - Suggest - Dialog Show",
                        "device_screen_blocked", isDeviceLocked,
                        "screen", locality,
                        "active_order", Tracker.activeOrder,
                        "in_order_suggested", order.getComment(),
                        "eta", order.getEtaText(),
                        "assign_distance", order.getDistanceToDriver(),
                        "driver_bill", order.getBill(),
                        "booster_type", firstBooster != null ? firstBooster.getTitle() : "",
                        "preorder_header", isScheduledOrder(order),
                        "preorder_time_delivery", formatOrderTime(order)
                );

                // Notification about a new order offer
                DriverNotifier notifier = notificationHelper;
                OrderOffer<?> offer = order;
                Logger2.appLogger.log(":: sendOrderOfferNotification");
                notifier.alertDriver();
                // A null foreground flag counts as background, so the notification is still
                // posted.
                if (!Boolean.TRUE.equals(notifier.isForeground)) {
                    // When the app must restart, the skipped notification is only logged, with the
                    // order id.
                    if (notifier.shouldRestartApp) {
                        LogParams params = new LogParams();
                        params.putString("order_id", offer.getComment());
                        ActionLogger.logAppContextResource(
                                R.string.log_order_offer_notification_skipped_because_of_app_should_be_restarted,
                                params);
                    } else {
                        // The offer screen intent is wrapped in a start-screen intent, so tapping
                        // the notification opens the app through its start screen.
                        Intent offerIntent = OrderOfferActivity.Companion.createIntent(
                                notifier.context, offer, false, notifier.tokenProvider.getToken());
                        Intent startIntent = StartActivity.createIntentWithIntent(notifier.context, offerIntent);
                        int notificationId = c0_2.Z(6);
                        PendingIntent pendingIntent =
                                PendingIntent.getActivity(notifier.context, notificationId, startIntent, 134217728);
                        String text = offer.getDriverNote() + " - " + offer.getRouteText();
                        k3.m_2 builder = notifier.createBuilder(DriverNotifier.ChannelType.ORDERS);
                        builder.g = pendingIntent;
                        builder.setContentTitle(notifier.context.getResources().getString(R.string.order_offer));
                        builder.setContentText(text);
                        builder.setTicker(text);
                        builder.B.icon = R.drawable.ic_notification;
                        builder.setLargeIcon(notifier.loadAppIconBitmap(notifier.context));
                        builder.setAutoCancel(true);
                        Notification notification = builder.b();
                        notification.iconLevel = 1;
                        notifier.notificationManager.notify(notificationId, notification);
                    }
                }
            } else {
                event = screenEvent("Order - Assign - Dialog Show",
                        "device_screen_blocked", isDeviceLocked,
                        "screen", locality,
                        "active_order", Tracker.activeOrder,
                        "booster_type", firstBooster != null ? firstBooster.getTitle() : ""
                );

                // Notification about an order assigned to the driver
                DriverNotifier notifier = notificationHelper;
                OrderOffer<?> offer = order;
                Logger2.appLogger.log(":: newOrderAssigned");
                notifier.alertDriver();
                if (!Boolean.TRUE.equals(notifier.isForeground)) {
                    // The assigned path hands the order to the start screen as a parcelable extra,
                    // instead of building an offer-screen intent.
                    Context notifierContext = notifier.context;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("ru.zennomex.driver.EXTRA_ORDER", offer);
                    Intent startIntent = StartActivity.createIntentWithArgs(notifierContext, bundle);
                    int notificationId = c0_2.Z(5);
                    PendingIntent pendingIntent =
                            PendingIntent.getActivity(notifier.context, notificationId, startIntent, 134217728);
                    String text = offer.getDriverNote() + " - " + offer.getRouteText();
                    k3.m_2 builder = notifier.createBuilder(DriverNotifier.ChannelType.ORDERS);
                    builder.g = pendingIntent;
                    builder.setContentTitle(notifier.context.getResources().getString(R.string.assigned_order));
                    builder.setContentText(text);
                    builder.setTicker(text);
                    builder.B.icon = R.drawable.ic_notification;
                    builder.setLargeIcon(notifier.loadAppIconBitmap(notifier.context));
                    builder.setAutoCancel(true);
                    Notification notification = builder.b();
                    notification.iconLevel = 1;
                    notifier.notificationManager.notify(notificationId, notification);
                }
            }

            // With the newOrderModel flag on, the event built above is dropped for
            // AnalyticsScreenOpenEvent; the notification is posted either way.
            VersionedEvent analyticsEvent;
            if (featureFlags.newOrderModel().value) {
                analyticsEvent =
                        new AnalyticsScreenOpenEvent(
                                isDeviceLocked,
                                locality,
                                Tracker.activeOrder,
                                order,
                                isScheduledOrder(order),
                                formatOrderTime(order),
                                featureFlags.scheduledOrders().value
                        );
            } else {
                analyticsEvent = event;
            }

            eventDispatcher.dispatchScreen(analyticsEvent);
        }
    }

    /**
     * The press is always logged. With the reject-fix flag on, a cancel after a timeout stops
     * there, because onTimeout has already sent the rejection.
     */
    @Override
    public void cancelOffer(OrderCancelReason reason) {
        OrderLog orderLog = orderLogFactory.createOrderLog(order);
        ActionLogger.logUserUserLog(R.string.log_suggested_order_cancel_press, orderLog);
        if (featureFlags.getFixRejectOfferRequests().value && isTimedOut) {
            ActionLogger.logUserUserLog(R.string.log_suggested_order_cancel_already_expired, orderLog);
            return;
        }

        // This value goes to the decline timing and CancelOfferAction. The event below reads the
        // clock again, so the two can differ by a second.
        int elapsed = elapsedSeconds();
        eventDispatcher.getHub().offerTimings().trackDecline(elapsed);
        sendOfferAction(CallResponse.DECLINE);
        // A null reason is allowed and gives a null "action" value.
        String reasonText = reason != null ? reason.getReasonText() : null;
        eventDispatcher.dispatchScreen(
                screenEvent("Order - Cancel - Selected Action", "time_waited", (long) elapsedSeconds(), "action", reasonText,
                        "order_stage", OrderStatusMapperKt.toDomainStatus(order.getStatus()).name())
        );
        runWithNetworkCheck(new CancelOfferAction(this, elapsed, reason));
    }

    @Override
    public void onTimerExpired() {
        shouldStartTimer = false;
    }

    /**
     * Closes the dialog, hides progress and reports the result; with no view it does nothing.
     */
    public final void showDialogState(OrderOfferResult result) {
        if (view == null) {
            return;
        }

        view.closeOffer();
        view.showProgress(false);
        view.onOfferRejected(result);
    }

    @Override
    public void onReadyToShow() {
        startOfferTimer();
    }

    /**
     * Returns null unless the order is scheduled and carries a time. Example: a scheduled start of
     * 09:05:00 UTC on a given day gives "yyyy-MM-dd 09:05:00" for that day.
     */
    public final String formatOrderTime(OrderOffer<?> order) {
        String formatted = null;
        if (isScheduledOrder(order)) {
            if (featureFlags.newOrderModel().value) {
                LocalDateTime scheduledAt = order.getPriceInfo();
                if (scheduledAt != null) {
                    formatted = formatter.format(scheduledAt);
                }
            } else {
                Date scheduledAt = order.getStartTime();
                if (scheduledAt != null) {
                    // Set on each call because the SimpleDateFormat is a public, shared field.
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    formatted = dateFormat.format(scheduledAt);
                }
            }
        }
        return formatted;
    }

    /**
     * Rounds up to whole seconds: 0 ms gives 0, 1 ms gives 1, 1001 ms gives 2.
     */
    public final int elapsedSeconds() {
        return (int)Math.ceil((double)(System.currentTimeMillis() - startTime) / 1000.0D);
    }

    /**
     * Works on a copy of the reasons. When the copy is empty and the rejection came from the
     * timer, a timer reason with id "0" is added. The list is logged as JSON, or as a placeholder
     * text when still empty.
     */
    public final OrderLog buildOrderLog(OrderOffer<?> offer, boolean isTimer) {
        List<OrderCancelReason> cancelReasons = new ArrayList<>(offer.getCancelReasons());
        if (ListUtils.isNullOrEmpty(cancelReasons) && isTimer) {
            final String id = "0";
            cancelReasons.add(
                new OrderCancelReason(id,
                        context.getResources().getString(R.string.log_suggested_order_cancel_reason_timer))
            );
        }

        String reasons = !cancelReasons.isEmpty() ? gson.toJson(cancelReasons)
                : "CancelReasons is null";
        OrderLog orderLog = new OrderLog(offer.getComment());
        orderLog.setOrderCancelReason(reasons);
        return orderLog;
    }

    /**
     * The accept and cancel error handlers both log the failure and close the dialog with ERROR;
     * only the cancel one includes the reasons through buildOrderLog.
     */
    public final void onAcceptError(Throwable th, OrderOffer<?> offer) {
        Logger2.appLogger.error(new Exception(th));
        UserLog orderLog = new OrderLog(offer.getComment());
        orderLog.setAndroidError(th);
        ActionLogger.logServerErrorUserLog(R.string.log_suggested_order_accept_fail, orderLog);
        Logger2.appLogger.debug("closeDialog");
        showDialogState(OrderOfferResult.ERROR);
    }
    public final void onCancelError(Throwable th, OrderOffer<?> offer, boolean isTimer) {
        Logger2.appLogger.error(new Exception(th));
        UserLog orderLog = buildOrderLog(offer, isTimer);
        orderLog.setAndroidError(th);
        ActionLogger.logServerErrorUserLog(R.string.log_suggested_order_cancel_fail, orderLog);
        Logger2.appLogger.debug("closeDialog");
        showDialogState(OrderOfferResult.ERROR);
    }

    /**
     * Only logs; it does not touch the dialog state.
     */
    public final void onSaveOrderError(Throwable th, String orderId) {
        String errorMsg = th.getMessage();
        Object[] args = new Object[1];
        args[0] = errorMsg;
        Logger2.appLogger.debug("Error : %s", args);

        LogParams params = new LogParams();
        params.putString("order_id", orderId);
        params.putString("error_message", errorMsg);
        ActionLogger.logServerError(R.string.log_suggested_order_sent_save_order_request_failed, params);
    }

    /**
     * Ignored after a timeout. Otherwise it logs the press, records the accept timing and
     * analytics, then runs the accept through the network check.
     */
    @Override
    public void onOfferAccepted() {
        if (isTimedOut) {
            return;
        }
        ActionLogger.logUserUserLog(R.string.log_suggested_order_accept_press,
                orderLogFactory.createOrderLog(order));
        eventDispatcher.getHub().offerTimings().trackAccept(elapsedSeconds());
        sendOfferAction(CallResponse.ACCEPT);
        runWithNetworkCheck(new AcceptOrderAction(this, 0));
    }

    /**
     * True only when scheduled orders are enabled and the order is not marked ASAP.
     */
    public final boolean isScheduledOrder(OrderOffer<?> order) {
            return featureFlags.scheduledOrders().value
                    && !order.isAsap();
    }

    @Override
    public void onResume() {
        // Skipped once onTimerExpired has run, so the countdown is not restarted when the screen
        // resumes.
        if (shouldStartTimer) {
            startOfferTimer();
        }

        // Only premium orders request their details from the server, passing distance and fixed
        // price when present.
        if (order.isPremium()) {
            OrderDistance orderDistance = order.getDistance();
            String distance = orderDistance != null ? orderDistance.getDistance() : null;
            String fixedPrice = order.getFixedPrice();
            String fixedPriceLabel = order.getFixedPriceLabel();
            String orderId = order.getComment();
            ActionLogger.logServerOrder(R.string.log_suggested_order_sending_save_order_request, orderId);

            // The subscription joins the presenter's disposables, so onStop cancels it along with
            // any retries.
            addDisposable(nj.b_2.of(
                    orderRepository
                            .getOrderDetails(
                                orderId,
                                OrderViewType.ORDER_OFFER.getValue(),
                                distance,
                                fixedPrice,
                                fixedPriceLabel
                            )
                            .subscribeOn(schedulers.trampoline())
                            .map(response -> {
                                // The response body is logged and passed downstream unchanged.
                                Logger2.appLogger.info(":: SaveOrderListView : response : %s", response.body());
                                return response.body();
                            })
                            .doOnError(new SaveOrderConsumer(this, orderId, 0))
                            .retryWhen(RetryPoliciesKt.defaultRetry())
                            .subscribe(new SaveOrderConsumer(this, orderId, 1),
                                    new SaveOrderConsumer(this, orderId, 2)
                    ))
            );
        }
    }

    @Override
    public void onStop() {
        // Marks the offer as shown whether or not it was assigned.
        if (order instanceof OrderOfferWrapper) {
            notificationSound.markOfferShown(((OrderOfferWrapper) order).getOffer());
        }

        clearDisposable();
        // Stops a pending timeout message so it cannot fire after the screen is stopped.
        handler.removeMessages(c0_2.Z(1));
        if (!isAssignedNotified && !isDismissed) {

            // The auto-reject view action runs only if no driver action has run, no timeout
            // happened, and isExpired() holds.
            if (isAutoRejectEnabled && !isTimedOut && order.isExpired()) {
                runOnView(new ViewActionRunnable(this, 0));
            }
            if (isNewOrderAssigned) {
                Object[] emptyArray = new Object[0];
                Logger2.appLogger.debug("new order is assigned, so no new orderOffer will be made",
                        emptyArray);
                // Returning here keeps the manager from showing another offer over the assigned
                // order.
                return;
            }

            notificationSound.showNextOffer();
        }
    }

    /**
     * A missing view is logged as an error rather than thrown, and the runnable is dropped.
     */
    public final void runOnView(Runnable runnable) {
        OrderOfferView currentView = view;
        if (currentView == null) {
            Logger2.appLogger.error(new NullPointerException("view is null"));
            return;
        }

        currentView.runSafely(runnable);
    }

    /**
     * Ignored while a reject is in flight. Offline, it logs and shows the internet problem without
     * running the action. Online, it turns off auto-reject and the pending timeout before running
     * the action. Exceptions from the action are logged, not rethrown.
     */
    public final void runWithNetworkCheck(Action runnable) {
        if (isRequestPending) {
            return;
        }

        if (ContextNetworkUtilsKt.isDisconnected(context)) {
            ActionLogger.logUserUserLog(R.string.internet_problem, orderLogFactory.createOrderLog(order));
            if (view == null) {
                Logger2.appLogger.error(new NullPointerException("view is null"));
                return;
            }

            view.showInternetProblem();
        } else {
            isAutoRejectEnabled = false;
            handler.removeMessages(c0_2.Z(1));
            try {
                runnable.run();
            } catch (Exception ex) {
                Logger2.appLogger.error(ex);
            }
        }
    }

    public final void onTimeout() {
        if (isRequestPending) {
            return;
        }

        sendOfferAction(CallResponse.TIMEOUT);
        eventDispatcher.getHub().offerTimings().trackTimeout();
        // Set before the connectivity check, so later accept taps are ignored even when offline.
        isTimedOut = true;

        if (ContextNetworkUtilsKt.isDisconnected(context)) {
            Object[] timeoutError = new Object[0];
            Logger2.appLogger.debug("orderOffer network failed", timeoutError);
            ActionLogger.logUserUserLog(R.string.internet_problem, orderLogFactory.createOrderLog(order));

            if (view == null) {
                Logger2.appLogger.error(new NullPointerException("view is null"));
                return;
            }

            view.showInternetProblem();
            // Offline, no rejection is sent; the dialog just closes with ERROR.
            showDialogState(OrderOfferResult.ERROR);
        } else {
            Object[] emptyArray = new Object[0];
            Logger2.appLogger.debug("Offer rejected by timer", emptyArray);
            OrderCancelReason reason = new OrderCancelReason(
                    Integer.toString(0),
                    context.getString(R.string.timer)
            );
            // Online, the rejection carries a timer reason with id "0" and response code 1.
            rejectOrder(order, elapsedSeconds(), reason, 1);
        }
    }

    /**
     * Sends status RJ with the elapsed time, the reason, the response code and the tracker's last
     * location. The server response goes through the response manager's SET_ORDER_STATUS mapper.
     */
    public final void rejectOrder(OrderOffer<?> offer, long elapsedTime, OrderCancelReason reason, int responseCode) {
        // Set before anything else, so a timeout or tap arriving meanwhile is ignored.
        isRequestPending = true;
        if (view != null) {
            view.showProgress(true);
        }

        OrderRepository repository = orderRepository;
        String orderId = offer.getComment();
        OrderStatus status = OrderStatus.RJ;
        Location location = repository.locationTracker.lastLocation;
        RequestSupplier supplier = RequestSupplier.NEW_STATUS_REQUEST;
        addDisposable(nj.b_2.of(new yj.b_2<>(supplier, 1)
                .flatMap(new SetOrderStatusMapper(
                        repository,
                        orderId,
                        status,
                        elapsedTime,
                        reason,
                        responseCode,
                        location
                ))
                .observeOn(schedulers.trampoline())
                .flatMap(responseManager.createMapper(ResponseType.SET_ORDER_STATUS))
                .doFinally(() -> isRequestPending = false)
                .subscribe(
                        new StatusConsumer(this, offer, responseCode, 0),
                        new StatusConsumer(this, offer, responseCode, 1)))
        );

    }

    /** An analytics event whose parameters are given as name, value pairs. */
    public static ScreenAnalyticsEvent screenEvent(String name, Object... params) {
        // Reads params as name, value pairs in insertion order: ("a", 1, "b", 2) gives {a=1, b=2}.
        // An odd count throws on the missing value, and a non-String name throws on the cast.
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put((String) params[i], params[i + 1]);
        }
        return new ScreenAnalyticsEvent(name, map);
    }

    /** An event without a value that the screen can observe. */
    public static final class Signal {
        /**
         * No replay: only observers subscribed before emit receive the event.
         */
        public final io.reactivex.subjects.PublishSubject<Object> events = io.reactivex.subjects.PublishSubject.create();

        public void emit() {
            // Kotlin's Unit is sent as the payload, because subjects reject null items.
            events.onNext(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * Runs the view action for the timer message only, and always returns false.
     */
    public class OfferHandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == c0_2.Z(1)) {
                OrderOfferPresenter2 presenter = OrderOfferPresenter2.this;
                presenter.runOnView(new ViewActionRunnable(presenter, 1));
            }

            return false;
        }
    }

}
