/*
 * Routes one value into one of many app callbacks, picked by a kind code that each constructor
 * fixes together with its target object. d casts target and value to the types that kind expects
 * and runs that branch. A branch may update view-model state, log, start a service, post a toast,
 * or map errors and robot states to app enums. kind and target are final and set once, so an
 * instance runs the same branch on every call, and a value of the wrong type fails at its cast.
 * Kinds with no case label of their own, such as 29 from the FuelSdk constructor, fall to the
 * default branch.
 */
package driver.session;

import android.content.Context;
import android.content.Intent;

import app.orderfilter.OrdersFiltersViewModel;
import app.window.Toast2;
import app.urls.AppUrls;
import app.orders.screen.OrderStateViewModel;
import app.orderchanges.ClientTrackingMessageSetter;
import app.orderchanges.DriverOrderChangesCoordinator;
import app.support.SupportUnreadViewModel;
import app.truetime.ServerTimeProvider;
import kotlin.jvm.internal.Ref;
import stories.page.ActionRunnable;
import app.webview2.WebViewAction;
import app.webview2.WebViewViewModel;
import gf.s0_2;
import app.injection.factory.CameraFollowController;
import orders.model.OrderStatusData;
import app.common.Optional;
import splash.SplashViewModel;
import descriptions.ShortDescription;
import app.network4.FuelSdk;
import app.factory2.DriverSettings;
import app.driver.view.ProfileSelectionHandler;
import app.driver.profile2.ApiData;
import app.driver.profiles.ErrorActionType;
import app.issues2.IssueMonitor;
import app.sampling.SamplingState;
import app.base.fragment.BlockingLabelViewModel;
import robot.state.RobotType2;
import robot.state.SourcedRobot;
import app.network.errors2.NetworkErrors;
import app.network.errors2.StackTraceFormatter;
import app.order3.OrderStage;
import app.order3.OrderStatus2;
import analytics4.Tracker;
import app.ui.observers.NavigatorViewModel;
import app.statusinfo2.StatusInfoViewModel;
import app.order4.ActiveOrder;
import app.order4.Order;
import app.logs.LogUploadScheduler;
import app.analytics3.AnalyticsEvent2;
import app.mapcontrols.DeliveryDemandViewModel;
import app.mapcontrols.DemandStateUpdater;
import app.driver.support.DeviceIdProvider;
import app.inject2.LogParams;
import app.prefs.KeyValueStorage;
import orderfilter2.OrderFilterItem;
import analytics.event.ActiveOrderEvent;
import app.message.ClientTrackingMessageData;
import app.rating.ClientRatePresenter;
import app.rating.RatePresenter;
import app.callbacks6.SpeedExcessViewModel;
import app.offer.OfferPresenter;
import app.offer.OfferView;
import app.order.changes2.OrderChangeInfoViewModel;
import app.analytics5.EventSink;
import app.lifecycle2.BasePresenter;
import app.lifecycle2.MvpView;
import app.lifecycle2.ProgressView2;

import java.util.List;

import javax.net.ssl.SSLException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import ru.zennomex.driver.R;
import ru.zennomex.driver.api.data.order.SetOrderChangesViewedData;
import ru.zennomex.driver.api.data.register.AcceptOfferData;
import ru.zennomex.driver.core.network.exceptions.NetworkException;
import ru.zennomex.driver.domain.ErrorReport;
import ru.zennomex.driver.domain.LogLevel;
import ru.zennomex.driver.screen.order.offer.OrderOfferViewModel;
import ru.zennomex.driver.screen.web.WebPresenter;
import ru.zennomex.driver.service.fcm.CMFirebaseMessagingService;
import ru.zennomex.driver.service.time_sync.TrueTimeSyncService;
import ru.zennomex.driver.splash.SplashResult;
import ru.zennomex.driver.type.RobotType;

/* Shared consumer; the constructor used selects which callback handles the value. */
public final class CallbackDispatcher implements oj.f_2 {
    /**
     * Branch selector for d, set only by the constructors below, each of which passes one fixed
     * code that must match a case label in d.
     */
    public final int kind;
    /**
     * The object the branch acts on, typed as Object; d casts it to the class its kind expects, so
     * kind and target must always come from the same constructor.
     */
    public final Object target;

    @Override
    public final void d(Object value) {
        switch (kind) {
            case 0:
                {
                    OrderOfferManager manager = (OrderOfferManager) target;
                    // The order is read once from the ref's element; a null element means there is
                    // no active order, which clears the tracker's order id and skips the event
                    // below.
                    Ref.ObjectRef holder = (Ref.ObjectRef) value;
                    ActiveOrder activeOrder = (ActiveOrder) holder.element;
                    if (activeOrder == null) {
                        Tracker.Companion.setOrderId(null);
                    } else {
                        Tracker.Companion.setOrderId(activeOrder.getOrder().getId());
                    }
                    // Verbose logging builds params holding the level, the current call stack, and
                    // either the string "null" or an order snapshot map under key "order_".
                    if (app.inject2.ActionLogger.isVerboseEnabled()) {
                        LogParams params = new LogParams();
                        params.putString("level", String.valueOf(LogLevel.VERBOSE.getIntValue()));
                        // A fresh Throwable captures the stack at this point, and joinToString
                        // writes one frame per line through StackTraceFormatter, with limit -1
                        // meaning no truncation.
                        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
                        params.putString("stack_trace", kotlin.collections.ArraysKt.joinToString(stackTrace, "\n", "", "", -1, "...", StackTraceFormatter.INSTANCE));
                        if (activeOrder == null) {
                            params.putString("order", "null");
                        } else {
                            params.putMap("order_", app.inject2.ActionLogger.INSTANCE.orderSnapshotToMap(activeOrder.getOrder()));
                        }
                        ErrorReport.ErrorSource type = ErrorReport.ErrorSource.APP;
                        app.inject2.ActionLogger.INSTANCE.logResourceContext(R.string.log_global_active_order_changed, params, type, app.inject2.ActionLogger.INSTANCE.getDefaultLevel());
                    }
                    // The ActiveOrderEvent is tracked only for a non-null order and pairs the
                    // order's delivery-tariff flag with the shared static flag.
                    if (activeOrder != null) {
                        // The manager's orderRepository field holds the Tracker that receives the
                        // event.
                        Tracker tracker = manager.orderRepository;
                        boolean enabled = activeOrder.getOrder().getDetails().isDeliveryTariff();
                        // Tracker.activeOrder is written by OrderFlowHandler kind 0 from the
                        // last source, not from this order.
                        boolean hasActiveOrder = Tracker.activeOrder;
                        tracker.track(new ActiveOrderEvent(enabled, hasActiveOrder));
                    }
                    return;
                }
            case 1:
                {
                    ProgressView2 progressView2 = (ProgressView2) target;
                    String str = (String) value;
                    // A null target is tolerated: the message is simply dropped.
                    if (progressView2 != null) {
                        progressView2.showMessage(str);
                    }
                    return;
                }
            case 2:
                {
                    ResponseHandler handler = (ResponseHandler) target;
                    String text = (String) value;
                    // The toast is only built here; showing it is deferred by posting an
                    // ActionRunnable that wraps it to handler.mainHandler instead of running it
                    // inline.
                    Toast2 toast = Toast2.makeText(handler.context, text, 0);
                    ActionRunnable actionRunnable = new ActionRunnable(toast);
                    handler.mainHandler.post(actionRunnable);
                    return;
                }
            case 3:
                {
                    DeliveryDemandViewModel viewModel = (DeliveryDemandViewModel) target;
                    SamplingState state = (SamplingState) value;
                    // The sampling state reaches the view model through a DemandStateUpdater
                    // passed to updateState, not by being stored directly.
                    viewModel.updateState(new DemandStateUpdater(state));
                    return;
                }
            case 4:
                {
                    SpeedExcessViewModel viewModel = (SpeedExcessViewModel) target;
                    Integer limit = (Integer) value;
                    // The Integer is forwarded unchanged, null included.
                    viewModel.getSpeedExcessLimit().l(limit);
                    return;
                }
            case 5:
                {
                    CameraFollowController controller = (CameraFollowController) target;
                    // The tick itself is unused; any emission turns auto zoom on.
                    Long tick = (Long) value;
                    controller.setAutoZoomEnabled(true);
                    return;
                }
            case 6:
                {
                    SupportUnreadViewModel viewModel = (SupportUnreadViewModel) target;
                    Optional optional = (Optional) value;
                    OrderStatusData status = (OrderStatusData) optional.value;
                    // The stage falls back to UNDEFINED when the Optional is empty, the status has
                    // no orderStatus, or the mapper returns null; for example, an empty Optional
                    // tracks AnalyticsEvent2(UNDEFINED).
                    OrderStage orderStage = null;
                    if (status != null) {
                        OrderStatus2 orderStatus = status.orderStatus;
                        if (orderStatus != null) {
                            orderStage = viewModel.getOrderStatusAnalyticsMapper().map(orderStatus);
                        }
                    }
                    OrderStage stage = orderStage == null ? OrderStage.UNDEFINED : orderStage;
                    viewModel.getAnalytics().track(new AnalyticsEvent2(stage));
                    return;
                }
            case 8:
                {
                    BlockingLabelViewModel viewModel = (BlockingLabelViewModel) target;
                    Optional optional = (Optional) value;
                    ShortDescription shortDescription = (ShortDescription) optional.value;
                    // The label is logged before it is stored; an empty Optional stores null.
                    t11.a_2.a.a(wk.j_2.j("blockingLabel: ", shortDescription));
                    viewModel.blockingLabel.setValue(shortDescription);
                    return;
                }
            case 9:
                ((NavigatorViewModel) target).setOrder((Order) value);
                return;
            case 10:
                {
                    OrderChangeInfoViewModel viewModel = (OrderChangeInfoViewModel) target;
                    ApiData response = (SetOrderChangesViewedData) value;
                    ResponseHandler responseManager = viewModel.getResponseManager();
                    // Success needs handleErrorResponse to return true and a result of 1; because
                    // of the short-circuit, getResult is not read when the check fails, and a
                    // passing check with result 0 is still logged as a failure with the server's
                    // message.
                    if (responseManager.handleErrorResponse(response, responseManager.toastConsumer) && response.getResult() == 1) {
                        String orderId = viewModel.orderId;
                        // A null orderId ends in throw null, which raises NullPointerException, so
                        // orderId must be set before this response arrives.
                        if (orderId == null) {
                            wk.j_2.l("orderId");
                            throw null;
                        }
                        app.inject2.ActionLogger.logServerOrder(R.string.log_order_change_info_success, orderId);
                    } else {
                        String errorMessage = response.getErrorMessage();
                        viewModel.logChangeInfoFailure(new Exception(errorMessage));
                    }
                    return;
                }
            case 11:
                {
                    OrdersFiltersViewModel viewModel = (OrdersFiltersViewModel) target;
                    SourcedRobot sourcedRobot = (SourcedRobot) value;
                    // A null SourcedRobot is ignored; the switch maps each of the eight RobotType2
                    // values to its RobotType, and any other value raises
                    // NoWhenBranchMatchedException.
                    if (sourcedRobot != null) {
                        RobotType2 robotType = sourcedRobot.robotType;
                        RobotType type;
                        switch (robotType) {
                            case REQUIRED:
                                type = RobotType.ROBOT_REQUIRED;
                                break;
                            case OFF:
                                type = RobotType.ROBOT_OFF;
                                break;
                            case OFFLINE:
                                type = RobotType.ROBOT_OFFLINE;
                                break;
                            case PORT_QUEUE:
                                type = RobotType.ROBOT_QUEUE;
                                break;
                            case HOME:
                                type = RobotType.ROBOT_HOME;
                                break;
                            case ALMOST_FINISHING:
                                type = RobotType.ROBOT_ALMOST_FINISHING;
                                break;
                            case DESTINATION:
                                type = RobotType.ROBOT_DESTINATION;
                                break;
                            case HOT_ORDERS:
                                type = RobotType.ROBOT_HOT_ORDERS;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        boolean isOn = type.isOn();
                        // firstLoad holds the last on/off state seen, and filters reload only when
                        // it changes; for example, if it is false and the type's isOn is true, it
                        // becomes true and filters load once, while a repeat emission with the
                        // same result does nothing.
                        if (viewModel.firstLoad != isOn) {
                            viewModel.firstLoad = isOn;
                            viewModel.loadOrderFilters();
                        }
                    }
                    return;
                }
            case 12:
                {
                    OrderFilterItem item = (OrderFilterItem) target;
                    Throwable error = (Throwable) value;
                    t11.a_2.a_3 logger = t11.a_2.a;
                    // The item's string form goes into the message, and the failure is kept as the
                    // cause.
                    String message = "Filter " + item + " removing failed";
                    logger.e(new Exception(message, error));
                    return;
                }
            case 13:
                {
                    OrderStateViewModel viewModel = (OrderStateViewModel) target;
                    List list = (List) value;
                    // Only the list's size is forwarded, so an empty list passes 0; the list must
                    // be non-null.
                    viewModel.getPendingData().k(list.size());
                    return;
                }
            case 14:
                {
                    OrderOfferViewModel viewModel = (OrderOfferViewModel) target;
                    // The value is unused; receiving it is enough to switch the screen to LOADING.
                    nj.b_2 disposable = (nj.b_2) value;
                    viewModel.getScreenState().setValue(OrderOfferViewModel.ScreenState.LOADING);
                    return;
                }
            case 15:
                {
                    ClientRatePresenter presenter = (ClientRatePresenter) target;
                    ApiData apiData = (ApiData) value;
                    t11.a_2.a.a("Order rating sent");
                    // The finish event is raised before orderId is checked, so a null orderId
                    // throws after the event has already gone out.
                    presenter.getFinishEvent().k(Unit.INSTANCE);
                    LogParams params = new LogParams();
                    String orderId = presenter.orderId;
                    if (orderId == null) {
                        wk.j_2.l("orderId");
                        throw null;
                    }
                    params.putString("order_id", orderId);
                    app.inject2.ActionLogger.logServerContext(R.string.log_server_rate_client_sent, params);
                    return;
                }
            case 16:
                {
                    RatePresenter presenter = (RatePresenter) target;
                    ApiData apiData = (ApiData) value;
                    t11.a_2.a.a("Order rating sent");
                    presenter.isEnabled().k(Boolean.TRUE);
                    LogParams params = new LogParams();
                    Order order = presenter.getOrder();
                    // Unlike kind 15, a null order does not throw; order_id is then logged as null
                    // under the same log string.
                    params.putString("order_id", order != null ? order.getId() : null);
                    app.inject2.ActionLogger.logServerContext(R.string.log_server_rate_client_sent, params);
                    return;
                }
            case 17:
                {
                    BasePresenter presenter = (OfferPresenter) target;
                    AcceptOfferData data = (AcceptOfferData) value;
                    MvpView view = presenter.view;
                    // A null view skips the callback; a non-null view must be an OfferView or the
                    // cast fails.
                    if (view != null) {
                        ((OfferView) view).onOfferStateChanged();
                    }
                    return;
                }
            case 18:
                WebPresenter.handleReceivedUrls((WebPresenter) target, (AppUrls) value);
                return;
            case 19:
                {
                    CMFirebaseMessagingService service = (CMFirebaseMessagingService) target;
                    Optional optional = (Optional) value;
                    // A new ProfileSelectionHandler is made for each emission and gets the
                    // Optional's raw value, which may be null.
                    ProfileSelectionHandler handler = new ProfileSelectionHandler(service);
                    handler.invoke(optional.value);
                    return;
                }
            // The order changes coordinator keeps the last client tracking message (kind 7 is the
            // same job): an empty Optional stores null, which clears the previous message.
            case 7:
            case 20:
                {
                    DriverOrderChangesCoordinator coordinator = (DriverOrderChangesCoordinator) target;
                    Optional result = (Optional) value;
                    new ClientTrackingMessageSetter(coordinator).invoke((ClientTrackingMessageData) result.value);
                    return;
                }
            case 21:
                {
                    ServerTimeProvider provider = (ServerTimeProvider) target;
                    Long tick = (Long) value;
                    // The same context both starts the service and builds the explicit intent for
                    // TrueTimeSyncService; the tick value is unused.
                    Context context = provider.context;
                    Context context2 = provider.context;
                    context.startService(new Intent(context2, TrueTimeSyncService.class));
                    return;
                }
            case 22:
                {
                    TrueTimeSyncService service = (TrueTimeSyncService) target;
                    Throwable error = (Throwable) value;
                    t11.a_2.a.e(new Exception("TrueTime init fail", error));
                    LogParams logParams = new LogParams();
                    // A null error is allowed: the exception is still logged, and the params
                    // simply carry no throwable.
                    if (error != null) {
                        logParams.putThrowable(error);
                    }
                    app.inject2.ActionLogger.logServerError(R.string.log_time_sync_fail, logParams);
                    return;
                }
            case 23:
                {
                    SplashViewModel viewModel = (SplashViewModel) target;
                    Throwable error = (Throwable) value;
                    EventSink supportLog = viewModel.getSupportLog();
                    lk.e_2[] pairs = new lk.e_2[1];
                    // error must be non-null here; String.valueOf turns a null message into the
                    // text "null" instead of failing.
                    String message = String.valueOf(error.getMessage());
                    pairs[0] = new lk.e_2<>("message", message);
                    supportLog.reportEvent(R.string.support_log_splash_request_failed, s0_2.Q(pairs));
                    androidx.lifecycle.MutableLiveData<SplashResult> mutableState = viewModel.getMutableState();
                    Throwable wrapped = new Throwable(error);
                    t11.a_2.a.e(wrapped);
                    SplashResult.SplashError result;
                    // Checks run in order and the first match wins: a connection error gives
                    // INTERNET before SSL is tested, then a NetworkException whose errorType is
                    // ERROR_TYPE_TOKEN gives TOKEN_EXPIRED, and anything else gives OTHER.
                    if (NetworkErrors.isConnectionError(error)) {
                        SplashResult.SplashError.SplashErrorType reason = SplashResult.SplashError.SplashErrorType.INTERNET;
                        result = new SplashResult.SplashError(reason);
                    } else if (error instanceof SSLException) {
                        SplashResult.SplashError.SplashErrorType reason = SplashResult.SplashError.SplashErrorType.SSL;
                        result = new SplashResult.SplashError(reason);
                    } else if (error instanceof NetworkException && ((NetworkException) error).errorType == ErrorActionType.ERROR_TYPE_TOKEN) {
                        SplashResult.SplashError.SplashErrorType reason = SplashResult.SplashError.SplashErrorType.TOKEN_EXPIRED;
                        result = new SplashResult.SplashError(reason);
                    } else {
                        SplashResult.SplashError.SplashErrorType reason = SplashResult.SplashError.SplashErrorType.OTHER;
                        result = new SplashResult.SplashError(reason);
                    }
                    mutableState.setValue(result);
                    return;
                }
            case 24:
                {
                    IssueMonitor monitor = (IssueMonitor) target;
                    nj.b_2 disposable = (nj.b_2) value;
                    // The value is unused; receiving it attaches the monitor's observer to its
                    // issues source with observeForever.
                    monitor.getIssues().observeForever(monitor.getObserver());
                    return;
                }
            case 25:
                {
                    StatusInfoViewModel viewModel = (StatusInfoViewModel) target;
                    Optional optional = (Optional) value;
                    ShortDescription shortDescription = (ShortDescription) optional.value;
                    String message = wk.j_2.j("blockingLabel: ", shortDescription);
                    Object[] args = new Object[0];
                    t11.a_2.a.a(message, args);
                    // Same job as kind 8, but it reads the label through a getter and uses
                    // postValue where kind 8 uses setValue.
                    viewModel.getBlockingLabel().postValue(shortDescription);
                    return;
                }
            case 26:
                {
                    LogUploadScheduler scheduler = (LogUploadScheduler) target;
                    Object[] args = {value};
                    t11.a_2.a.a("passed parameter: %s, sendAllLogsUseCase.build() start", args);
                    // The value appears only in the log line; the send-all-logs use case is
                    // triggered on every emission regardless of what was passed.
                    scheduler.sendAllLogsUseCase.observeAuthorized().y();
                    return;
                }
            case 27:
                {
                    DeviceIdProvider provider = (DeviceIdProvider) target;
                    String deviceId = (String) value;
                    // Invalid ids are dropped; a valid id is written under "device_id" in the
                    // settings storage first and then set on the in-memory driverInfo.
                    if (!provider.isInvalidId(deviceId)) {
                        DriverSessionManager app = provider.driverInfoManager;
                        Object[] args = {deviceId};
                        t11.a_2.a.a("deviceId = %s", args);
                        DriverSettings settingsStorage = app.authStorage;
                        ((KeyValueStorage) settingsStorage.preferences).putString("device_id", deviceId);
                        app.driverInfo.setDeviceId(deviceId);
                    }
                    return;
                }
            case 28:
                {
                    WebViewViewModel viewModel = (WebViewViewModel) target;
                    Throwable throwable = (Throwable) value;
                    // The close action is emitted before the error is logged, with the throwable
                    // kept as the cause.
                    viewModel.getActions().k(WebViewAction.CloseAction.INSTANCE);
                    Exception exception = new Exception(throwable);
                    t11.a_2.a.e(exception);
                    return;
                }
            default:
                {
                    // Reached for kind 29 and for any other code with no case label; the tick is
                    // ignored and settings are refreshed on each emission.
                    FuelSdk sdk = (FuelSdk) target;
                    Long tick = (Long) value;
                    sdk.refreshSettings();
                    return;
                }
        }
    }

    /**
     * Each constructor pairs one target type with one fixed kind code used by d.
     */
    public CallbackDispatcher(OrdersFiltersViewModel target) {
        kind = 11;
        this.target = target;
    }

    public CallbackDispatcher(OrderStateViewModel target) {
        kind = 13;
        this.target = target;
    }

    /**
     * Kind 20 shares its branch in d with case 7.
     */
    public CallbackDispatcher(DriverOrderChangesCoordinator target) {
        kind = 20;
        this.target = target;
    }

    public CallbackDispatcher(SupportUnreadViewModel target) {
        kind = 6;
        this.target = target;
    }

    public CallbackDispatcher(ServerTimeProvider target) {
        kind = 21;
        this.target = target;
    }

    public CallbackDispatcher(WebViewViewModel target) {
        kind = 28;
        this.target = target;
    }

    public CallbackDispatcher(CameraFollowController target) {
        kind = 5;
        this.target = target;
    }

    public CallbackDispatcher(SplashViewModel target) {
        kind = 23;
        this.target = target;
    }

    /**
     * Kind 29 has no case label, so this target is handled by the default branch.
     */
    public CallbackDispatcher(FuelSdk target) {
        kind = 29;
        this.target = target;
    }

    public CallbackDispatcher(IssueMonitor target) {
        kind = 24;
        this.target = target;
    }

    public CallbackDispatcher(BlockingLabelViewModel target) {
        kind = 8;
        this.target = target;
    }

    public CallbackDispatcher(NavigatorViewModel target) {
        kind = 9;
        this.target = target;
    }

    public CallbackDispatcher(StatusInfoViewModel target) {
        kind = 25;
        this.target = target;
    }

    public CallbackDispatcher(LogUploadScheduler target) {
        kind = 26;
        this.target = target;
    }

    public CallbackDispatcher(OrderOfferViewModel target) {
        kind = 14;
        this.target = target;
    }

    public CallbackDispatcher(WebPresenter target) {
        kind = 18;
        this.target = target;
    }

    public CallbackDispatcher(CMFirebaseMessagingService target) {
        kind = 19;
        this.target = target;
    }

    public CallbackDispatcher(TrueTimeSyncService target) {
        kind = 22;
        this.target = target;
    }

    public CallbackDispatcher(DeliveryDemandViewModel target) {
        kind = 3;
        this.target = target;
    }

    public CallbackDispatcher(DeviceIdProvider target) {
        kind = 27;
        this.target = target;
    }

    public CallbackDispatcher(OrderFilterItem target) {
        kind = 12;
        this.target = target;
    }

    /**
     * Kind 0 reads the static Tracker.activeOrder flag, which OrderFlowHandler kind 0 writes.
     */
    public CallbackDispatcher(OrderOfferManager target) {
        kind = 0;
        this.target = target;
    }

    public CallbackDispatcher(ResponseHandler target) {
        kind = 2;
        this.target = target;
    }

    public CallbackDispatcher(ClientRatePresenter target) {
        kind = 15;
        this.target = target;
    }

    public CallbackDispatcher(RatePresenter target) {
        kind = 16;
        this.target = target;
    }

    public CallbackDispatcher(SpeedExcessViewModel target) {
        kind = 4;
        this.target = target;
    }

    public CallbackDispatcher(OfferPresenter target) {
        kind = 17;
        this.target = target;
    }

    public CallbackDispatcher(OrderChangeInfoViewModel target) {
        kind = 10;
        this.target = target;
    }

    public CallbackDispatcher(ProgressView2 target) {
        kind = 1;
        this.target = target;
    }
}
