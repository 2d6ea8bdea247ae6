/*
 * One RxJava Consumer class that stands in for sixteen separate callbacks. Each constructor fixes
 * a kind tag from 0 to 15 and stores two captured values, owner and argument. accept switches on
 * that tag and casts owner, argument and the emitted value back to the types that constructor
 * took. The branches log errors, push results into presenters and view models, or start screens
 * and network calls. All fields are final, so one instance always runs the same branch. Kinds 2,
 * 3, 5, 6, 7 and 13 ignore the emitted value.
 */
package app.chat.callbacks;

import android.content.Context;
import android.content.Intent;
import android.webkit.ValueCallback;

import webview.FileChooserFragment;

import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Consumer;
import robots.selector.RobotSelectorViewModel;

import logging.Logger2;

import app.analytics3.AnalyticsEvent2;
import app.common2.DoorState;
import app.config.items.ImageItemViewModel;
import app.driver.profile.ProfileViewModel;
import app.driver.profile2.DriverProfile;
import app.driver.profile2.ProfileCar;
import app.driver.view.OrderedActionQueue;
import app.inject2.ActionLogger;
import app.inject2.LogParams;
import app.map.marker.Marker;
import app.mockserver.InterceptedCall;
import app.mockserver.MockTrackerClient;
import app.order.detail.OrderDetailLoadState;
import app.order.detail.OrderDetailTimeSlot;
import app.order.view.CollectionTimeState;
import app.order2.PreorderInfoPresenter;
import app.order3.OrderCancelEntity;
import app.order4.PaidWaitTimeInfo;
import app.order6.OrderPresenter;
import app.auth.model.KeyExpirationData;
import app.ride.timer.ScheduledTask;
import chat2.ChatPaginationConsumer;
import chat2.RiderChatViewModel;
import driver.profiles.ui.ProfilesViewModel;
import driver.session.ResponseHandler;
import orderfinish.OrderFinishView;
import orderfinish.PaymentPresenter;
import order.execution.OrderExecutor;
import splash.SplashViewModel;
import torsano.callbacks.ChatActionRunnable;
import ridedata.SettingsStore;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.data.order.GetEtaToOrderData;
import ru.zennomex.driver.api.data.order.GetOrderStatusData;
import ru.zennomex.driver.api.data.order.OrderRoute;
import ru.zennomex.driver.api.v1.entity.offer.Order;
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus;
import ru.zennomex.driver.feature.activeorder.presentation.iamgoing.IAmGoingActivity;

public final class CallbackDispatcher implements Consumer {
    /**
     * Branch selector set only by the constructors; accept trusts it, so the stored values must
     * have the types that branch casts to, or a ClassCastException is thrown.
     */
    public final int kind;
    /**
     * First captured value, usually the object the branch acts on; the constructor's parameter
     * order does not decide this, as the kind-9 constructor shows.
     */
    public final Object owner;
    /**
     * Second captured value, such as an id, a URL, a state or a nested callback, read together
     * with owner in the chosen branch.
     */
    public final Object argument;

    /**
     * Kind 14: the error handler for a file-chooser load, holding the WebView's pending result
     * callback and the fragment that keeps it.
     */
    public CallbackDispatcher(ValueCallback valueCallback, FileChooserFragment fileChooser) {
        this.kind = 14;
        this.owner = valueCallback;
        this.argument = fileChooser;
    }

    /**
     * Kind 1: the error handler for a marker interpolation between the two markers, which are kept
     * only to name them in the log.
     */
    public CallbackDispatcher(Marker marker2, Marker marker22) {
        this.kind = 1;
        this.owner = marker2;
        this.argument = marker22;
    }

    @Override
    public final void accept(Object obj) {
        // Cases 0 to 14 match their constructors one to one; kind 15 and any other value fall to
        // the default branch.
        switch (this.kind) {
            case 0:
                {
                    MapPresenter presenter = (MapPresenter) this.owner;
                    String rationaleText = (String) this.argument;
                    Throwable error = (Throwable) obj;
                    // The retry action wraps the same presenter, so a retry after the permission
                    // prompt resubscribes to location changes on it.
                    SubscribeLocationChangesAction retryAction = new SubscribeLocationChangesAction(presenter);
                    presenter.handlePermissionError(error, retryAction, rationaleText);
                    return;
                }
            case 1:
                {
                    Marker oldMarker = (Marker) this.owner;
                    Marker newMarker = (Marker) this.argument;
                    Throwable error = (Throwable) obj;
                    String message = "Failed to calculate interpolated marker between " + oldMarker + " and " + newMarker;
                    // The error is the cause of the new exception, so its stack trace stays in the
                    // log next to both markers' string forms.
                    Exception exception = new Exception(message, error);
                    Logger2.instance.error(exception);
                    return;
                }
            case 2:
                {
                    MockTrackerClient client = (MockTrackerClient) this.owner;
                    String url = (String) this.argument;
                    // A URL with no stored connection only logs a warning; its state is not
                    // changed.
                    InterceptedCall connection = client.connections.get(url);
                    if (connection != null) {
                        // Every opened connection gets the client's one shared response object,
                        // and only then is it recorded as OPEN under its URL.
                        connection.getCall().onOpen(connection.getChain(), client.response);
                        client.connectionStates.put(url, DoorState.OPEN);
                    } else {
                        String message = "Open event for non-existed connection " + url;
                        Logger2.instance.warn(message);
                    }
                    return;
                }
            case 3:
                {
                    InterceptedCall connection = (InterceptedCall) this.owner;
                    byte[] responseData = (byte[]) this.argument;
                    // The whole array is sent as a single message, from offset 0 to its full
                    // length.
                    connection.getCall().onMessage(connection.getChain(), okio.ByteString.of(responseData, 0, responseData.length));
                    return;
                }
            case 4:
                {
                    RiderChatViewModel viewModel = (RiderChatViewModel) this.owner;
                    ImageItemViewModel message = (ImageItemViewModel) this.argument;
                    byte[] bytes = (byte[]) obj;
                    // A null array fails without touching the loading state; only the oversize
                    // case below sets the user-facing text.
                    if (bytes == null) {
                        viewModel.onAddImageFailed(new NullPointerException("Bitmap byte array is null"));
                    } else if (bytes.length > 2097152) {
                        viewModel.onAddImageFailed(new NullPointerException("Bitmap size more then 2MB"));
                        viewModel.getLoadingState().setValue(R.string.image_size_more_than_2_mb);
                    } else {
                        // The image is sent as Base64 text under the order id, which serves as the
                        // chat id. Results come back on the main thread: success goes to
                        // ChatActionRunnable for this message, errors go to the kind-5 pagination
                        // consumer.
                        String file = viewModel.getBase64Encoder().encode(bytes);
                        String chatId = viewModel.getOrderId();
                        ((SettingsStore) viewModel.getChatImageUseCase().getRepository()).sendImage(chatId, file)
                                .observeOn(viewModel.getSchedulerProvider().mainThread())
                                .subscribe(new ChatActionRunnable(viewModel, message), new ChatPaginationConsumer(viewModel, 5));
                    }
                    return;
                }
            case 5:
                {
                    ProfilesViewModel viewModel = (ProfilesViewModel) this.owner;
                    String profileId = (String) this.argument;
                    // The profile is applied as the profile list applies a pick: changed at the
                    // server, with no car chosen.
                    viewModel.changeProfile(profileId, null);
                    return;
                }
            case 6:
                {
                    ProfileViewModel viewModel = (ProfileViewModel) this.owner;
                    String profileId = (String) this.argument;
                    List<ProfileCar> cars = null;
                    // The current profile state may not be loaded yet. In that case cars stays
                    // null and no event is tracked.
                    DriverProfile profile = viewModel.getStates().getValue();
                    if (profile != null) {
                        cars = profile.getCars();
                    }
                    // Both the id and the car list must be present; either one being null skips
                    // the analytics event without any log.
                    if (profileId != null && cars != null) {
                        viewModel.getAnalytics().trackEvent(new AnalyticsEvent2(profileId, cars));
                    }
                    return;
                }
            case 7:
                {
                    OrderedActionQueue queue = (OrderedActionQueue) this.owner;
                    ScheduledTask screenLauncher = (ScheduledTask) this.argument;
                    // While the queue is paused, the launch is not run now; only the pending flag
                    // is set.
                    if (!queue.paused) {
                        screenLauncher.launch();
                    } else {
                        queue.launchPending = true;
                    }
                    return;
                }
            case 8:
                {
                    OrderExecutor executor = (OrderExecutor) this.owner;
                    String orderId = (String) this.argument;
                    OrderCancelEntity cancelInfo = (OrderCancelEntity) obj;
                    int losePoints = cancelInfo.getLosePoints();
                    Context context = executor.context;
                    // The extras carry the order id, the points lost on cancel from the emitted
                    // entity, and a bring-to-front flag set to true.
                    Intent intent = new Intent(context, IAmGoingActivity.class);
                    intent.putExtra("order_id_extra", orderId);
                    intent.putExtra("on_cancel_lose_points_extra", losePoints);
                    intent.putExtra("bring_task_to_front_extra", true);
                    // NEW_TASK is needed because the executor's Context is used to start the
                    // activity, and Android requires this flag when starting from a non-Activity
                    // context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    executor.context.startActivity(intent);
                    // The screen is tracked after the start call, under the fixed name "Order - Im
                    // Going Dialog - Show".
                    executor.orderRepository.getTracker().trackScreen("Order - Im Going Dialog - " + "Show");
                    return;
                }
            case 9:
                {
                    String orderIdHash = (String) this.argument;
                    PreorderInfoPresenter presenter = (PreorderInfoPresenter) this.owner;
                    Throwable error = (Throwable) obj;
                    // The failure is logged with the order hash, then the reclassification state
                    // is set to ERROR so observers can show the failed load.
                    Logger2.instance.errorWithMessage(new Exception(error), "Get hot order details failed, orderIdHash=" + orderIdHash);
                    presenter.getCarReclassificationState().setValue(OrderDetailLoadState.ERROR);
                    return;
                }
            case 10:
                {
                    PreorderInfoPresenter presenter = (PreorderInfoPresenter) this.owner;
                    CollectionTimeState timeState = (CollectionTimeState) this.argument;
                    GetEtaToOrderData data = (GetEtaToOrderData) obj;
                    OrderRoute route;
                    // route stays null both when the response itself is null and when it carries
                    // no route; the two cases share the fallback below.
                    if (data == null) {
                        route = null;
                    } else {
                        route = data.getRoute();
                    }
                    if (route == null) {
                        Logger2.instance.error(new NullPointerException("OrderDetailViewModel: api call was successful, but the answer is `null`"));
                        Order order = presenter.getOrder();
                        String distanceToDriverLabel = order.getDistanceToDriverLabel();
                        // A missing distance label becomes an empty string so OrderOutdated
                        // always gets a non-null label.
                        if (distanceToDriverLabel == null) {
                            distanceToDriverLabel = "";
                        }
                        String routeErrorMessage;
                        // The check short-circuits, so getRouteErrorMessage is never called on a
                        // null response. A missing message falls back to the fixed text.
                        if (data == null || (routeErrorMessage = data.getRouteErrorMessage()) == null) {
                            routeErrorMessage = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0440\u0430\u0441\u0441\u0447\u0438\u0442\u0430\u0442\u044c \u0434\u0438\u0441\u0442\u0430\u043d\u0446\u0438\u044e";
                        }
                        // Without a route the time state becomes OrderOutdated, carrying the
                        // distance label and the error message in place of a computed slot.
                        presenter.getTimeState().setValue(new OrderDetailTimeSlot.OrderOutdated(distanceToDriverLabel, routeErrorMessage));
                    } else {
                        // With a route, the mapper builds the slot from the presenter's order, the
                        // captured collection time state and the route.
                        OrderDetailTimeSlot timeSlot = presenter.getOrderToOrderDetailMapper().map(presenter.getOrder(), timeState, route);
                        presenter.getTimeState().setValue(timeSlot);
                    }
                    return;
                }
            case 11:
                {
                    OrderPresenter presenter = (OrderPresenter) this.owner;
                    String orderId = (String) this.argument;
                    PaidWaitTimeInfo paidWaitTimeInfo = (PaidWaitTimeInfo) obj;
                    // OrderPresenter.notifyOnWay with the wait info, then the same reset as the
                    // completion without one (TaskRunnable kind 3).
                    if (presenter.dialogView != null) {
                        // Anything other than Boolean.TRUE, including null, counts as hidden and
                        // sends the on-way status.
                        if (!Objects.equals(presenter.orderWidgetVisible, Boolean.TRUE)) {
                            presenter.sendOnWayStatus(orderId);
                        } else {
                            presenter.dialogView.notifyOnWayWithWaitInfo(orderId, paidWaitTimeInfo);
                        }
                    }
                    // Subscriptions are cancelled whether or not a dialog view exists and
                    // whichever notification ran.
                    presenter.cancelSubscriptions();
                    return;
                }
            case 12:
                {
                    PaymentPresenter presenter = (PaymentPresenter) this.owner;
                    String orderId = (String) this.argument;
                    GetOrderStatusData data = (GetOrderStatusData) obj;
                    // A missing view is only logged. Processing goes on, and each later use of the
                    // view is null-checked.
                    if (presenter.view == null) {
                        Logger2.instance.error(new NullPointerException("view is null"));
                    }
                    ResponseHandler responseManager = presenter.responseManager;
                    // handleErrorResponse is given the toast consumer. A true result takes the
                    // success path; false goes to the error path in the else branch.
                    if (responseManager.handleErrorResponse(data, responseManager.toastConsumer)) {
                        Logger2.instance.debug("get order status success");
                        // When getError returns 1, status checks stop, the amount to pay is
                        // stored, and the payment dialog is shown with the debt-close option, the
                        // stored bill, the server message and true.
                        if (data.getError() == 1) {
                            presenter.needsStatusCheck = false;
                            presenter.setActualBill(data.getNeedToPay());
                            OrderFinishView view = (OrderFinishView) presenter.view;
                            if (view != null) {
                                view.showPaymentDialog(data.isCloseWithDebtAvailable(), presenter.getActualBill(), data.getServerMessage(), true);
                            }
                        }
                        if (data.isClosed()) {
                            // The setting (the setBill order-closed fix flag) is unboxed, so it must
                            // be a non-null Boolean. Both branches stop polling, mark the order
                            // closed, cancel the timer and release the order.
                            if ((Boolean) presenter.features.getSetBillOrderClosedFixEnabled().value) {
                                presenter.needsStatusCheck = false;
                                presenter.orderClosed = true;
                                presenter.statusDisposable.b();
                                ActionLogger.logServerOrder(R.string.log_order_closed_by_get_order_status, orderId);
                                presenter.analytics.stop();
                                presenter.releaseOrder();
                                presenter.finishOrder();
                                presenter.removeDisposable(presenter.statusDisposable);
                            } else {
                                presenter.needsStatusCheck = false;
                                presenter.analytics.stop();
                                presenter.orderClosed = true;
                                presenter.statusDisposable.b();
                                ActionLogger.logServerOrder(R.string.log_order_closed_by_get_order_status, orderId);
                                presenter.releaseOrder();
                                // Only the flag-off path checks for CC: it shows the
                                // cancelled-by-client view instead of finishing. The flag-on path
                                // always calls finishOrder and also removes the status disposable.
                                if (data.getStatus() == OrderStatus.CC) {
                                    OrderFinishView view = (OrderFinishView) presenter.view;
                                    if (view != null) {
                                        view.showCancelledByClient();
                                    }
                                } else {
                                    presenter.finishOrder();
                                }
                            }
                        }
                        // Any successful response marks the poll idle again, so the next tick sends
                        // a request, and resets the error backoff to its 5 seconds.
                        presenter.isGetOrderStatusIdle = true;
                        presenter.retryDelaySeconds = 5;
                    } else {
                        // On failure the full response is written to the crash log as JSON before
                        // the error handler runs. The idle flag and retry delay are not reset on
                        // this path.
                        presenter.crashlytics.log("JSON from getOrderStatus response:\n" + presenter.gson.toJson(data));
                        presenter.onOrderStatusError(new Exception("Error in getOrderStatus response"), true);
                    }
                    return;
                }
            case 13:
                {
                    SplashViewModel viewModel = (SplashViewModel) this.owner;
                    KeyExpirationData expirationData = (KeyExpirationData) this.argument;
                    String message = expirationData.getMessage();
                    LogParams params = new LogParams();
                    params.put("server_response_error_message", message);
                    // The server's message goes to the support log under the key
                    // server_response_error_message, with null as the third argument.
                    viewModel.getSupportLog().logEvent(R.string.log_server_key_expired, params, null);
                    return;
                }
            case 14:
                {
                    ValueCallback filePathCallback = (ValueCallback) this.owner;
                    FileChooserFragment fileChooser = (FileChooserFragment) this.argument;
                    Throwable error = (Throwable) obj;
                    // A WebView file chooser must get a result, and null reports a cancelled
                    // choice; clearing the fragment's reference then keeps this callback from
                    // being answered twice.
                    filePathCallback.onReceiveValue(null);
                    fileChooser.filePathCallback = null;
                    Exception exception = new Exception(error);
                    Logger2.instance.error(exception);
                    return;
                }
            default:
                {
                    RobotSelectorViewModel.RetryCallbacks callbacks = (RobotSelectorViewModel.RetryCallbacks) this.owner;
                    RobotSelectorViewModel viewModel = (RobotSelectorViewModel) this.argument;
                    // The answer is unboxed, so a null Boolean would throw NullPointerException
                    // here.
                    Boolean confirmed = (Boolean) obj;
                    if (confirmed) {
                        callbacks.getOnConfirm().invoke();
                    } else {
                        // On decline, the decline callback runs; the decline itself is logged where
                        // the view model takes the answer (ViewEvent.ConfirmEvent).
                        callbacks.getOnCancel().invoke();
                    }
                    return;
                }
        }
    }

    /**
     * Kind 0: the location permission error handler, holding the presenter and the rationale text
     * shown with the error.
     */
    public CallbackDispatcher(MapPresenter mapPresenter, String str) {
        this.kind = 0;
        this.owner = mapPresenter;
        this.argument = str;
    }

    /**
     * Kind 4: the bitmap-bytes handler, holding the chat view model and the image message being
     * sent.
     */
    public CallbackDispatcher(RiderChatViewModel riderChatViewModel, ImageItemViewModel imageItemViewModel) {
        this.kind = 4;
        this.owner = riderChatViewModel;
        this.argument = imageItemViewModel;
    }

    public CallbackDispatcher(ProfilesViewModel profilesViewModel, String str) {
        this.kind = 5;
        this.owner = profilesViewModel;
        this.argument = str;
    }

    public CallbackDispatcher(ProfileViewModel profileViewModel, String str) {
        this.kind = 6;
        this.owner = profileViewModel;
        this.argument = str;
    }

    /**
     * Kind 7: holds the action queue, whose paused flag decides whether the screen launcher runs
     * now or is deferred.
     */
    public CallbackDispatcher(OrderedActionQueue orderedActionQueue, ScheduledTask scheduledTask) {
        this.kind = 7;
        this.owner = orderedActionQueue;
        this.argument = scheduledTask;
    }

    public CallbackDispatcher(OrderExecutor orderExecutor, String str) {
        this.kind = 8;
        this.owner = orderExecutor;
        this.argument = str;
    }

    /**
     * Kind 9: the string comes first here, but the presenter is still stored as owner and the hash
     * as argument.
     */
    public CallbackDispatcher(String str, PreorderInfoPresenter preorderInfoPresenter) {
        this.kind = 9;
        this.argument = str;
        this.owner = preorderInfoPresenter;
    }

    /**
     * Kind 10: the ETA handler, holding the presenter and the collection time state passed to the
     * mapper.
     */
    public CallbackDispatcher(PreorderInfoPresenter preorderInfoPresenter, CollectionTimeState collectionTimeState) {
        this.kind = 10;
        this.owner = preorderInfoPresenter;
        this.argument = collectionTimeState;
    }

    public CallbackDispatcher(OrderPresenter orderPresenter, String str) {
        this.kind = 11;
        this.owner = orderPresenter;
        this.argument = str;
    }

    /**
     * Kind 12: the order status poll handler for this order id.
     */
    public CallbackDispatcher(PaymentPresenter paymentPresenter, String str) {
        this.kind = 12;
        this.owner = paymentPresenter;
        this.argument = str;
    }

    public CallbackDispatcher(SplashViewModel splashViewModel, KeyExpirationData keyExpirationData) {
        this.kind = 13;
        this.owner = splashViewModel;
        this.argument = keyExpirationData;
    }

    /**
     * Kind 3: replays the stored response bytes as a message on the intercepted call.
     */
    public CallbackDispatcher(InterceptedCall interceptedCall, byte[] bArr) {
        this.kind = 3;
        this.owner = interceptedCall;
        this.argument = bArr;
    }

    /**
     * Kind 2: marks the connection for this URL as open.
     */
    public CallbackDispatcher(MockTrackerClient mockTrackerClient, String str) {
        this.kind = 2;
        this.owner = mockTrackerClient;
        this.argument = str;
    }

    /**
     * Kind 15: sends a yes/no answer to the confirm or cancel callback; the view model is stored
     * but not read.
     */
    public CallbackDispatcher(RobotSelectorViewModel.RetryCallbacks retryCallbacks, RobotSelectorViewModel robotSelectorViewModel) {
        this.kind = 15;
        this.owner = retryCallbacks;
        this.argument = robotSelectorViewModel;
    }
}
