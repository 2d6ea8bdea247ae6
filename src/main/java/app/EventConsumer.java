/*
 * Puts many unrelated callbacks behind a single RxJava Consumer. Each constructor stores its
 * argument as payload and fixes a kind code. accept switches on that code, casts the payload and
 * the incoming event to the types that branch expects, and runs that branch's work. The
 * constructor fixes the pairing, so the source stream must emit the event type that kind expects,
 * or a ClassCastException is thrown. Any throwable raised inside a branch, checked or not, is
 * rethrown unchanged through sneakyThrow.
 */
package app;

import android.app.Activity;
import android.os.SystemClock;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import activeorder.presentation.ActiveOrderRequest;
import activeorder.presentation.PaidWaitingViewModel;
import analytics3.AnalyticsHolder;
import app.analytics5.EventSink;
import authanalytics.AuthAnalyticsUseCase;
import app.auth.model.AuthRequestCodeResponse;
import app.auth.model.DriverError;
import app.provider2.AutostartPermissionChecker;
import app.blocking3.BlockingDataRepository;
import app.fragments.loader.OrderFilterRepository;
import orderfilter2.OrderFilterItem;
import app.blocking3.BlockingStateConsumer;
import app.blocking3.UpdateConditionsCombiner;
import ui.bottomindicators.BottomIndicatorsState;
import bottomnavigation.BottomNavigationViewModel;
import chunks.ChunkedLoader;
import diagnostics3.MockLocationDetectedLiveData;
import effectmodel.Effect;
import effects.EffectsViewModel;
import driver.logging.EventLogger;
import events.Event;
import app.features4.FeatureFlags;
import app.common.Optional;
import gf.s0_2;
import items.ItemListAdapter;
import kotlin.Unit;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import kotlin.Pair;
import app.runtime.dispatch.OrderLocationSubscriber;
import logparams.Params;
import app.errorlog.ThrowableLogConsumer;
import app.messages.Result;
import navigation.NavigationViewModel;
import navigationcommands.NavigationCommand;
import app.rx.Disposable;
import app.offers.SyncTriggerHandler;
import offeranalytics.OfferAnalytics;
import offeranalytics.ScreenAnalytics;
import offerevents.OrderOfferEvent;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import app.api.model.OrderState;
import app.auth.phone2.PhoneInputViewModel;
import app.auth.phone2.ShowDataState;
import activeorder.data.PickUpPointFloatingMessageUseCaseImpl;
import app.port.BelriNexInfo;
import belrinex.BelriNexObserver;
import presenter.ScreenPresenter;
import io.reactivex.internal.functions.Functions;
import request.RequestConsumers;
import request.RequestViewModel;
import requesthandler.RequestResultHandler;
import app.request2.RequestParams;
import app.retry.RetryPoliciesKt;
import robot.state.FullRobotState;
import robotswitch.RobotSwitchRepository;
import ru.zennomex.api.offers.v1.model.CurrentOffer;
import ru.zennomex.api.v2.model.Chunked;
import ru.zennomex.api.v3.model.RobotResponse;
import ru.zennomex.driver.R;
import ru.zennomex.driver.common.permissions.domain.error.PermissionDeniedException;
import ru.zennomex.driver.feature.activeorder.data.datasource.OrderDataSource;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderInteractor;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderRouteRepositoryImpl;
import ru.zennomex.driver.feature.auth.authscreen.presentation.ui.AuthActivity;
import app.smscode.SmsCodeViewModel;
import subscription.SubscriptionTracker;
import t11.a_2;
import toggles.TogglesRepositoryImpl;
import tracking.UserPropertyTracker;
import kotlin.jvm.internal.Intrinsics;
import app.voice.callback.VoicePlayCallback;
import appmode.AppWorkingMode;

public final class EventConsumer implements Consumer {
    // Selects which wrapped callback this consumer runs
    public final int kind;
    /**
     * The constructor argument, cast back in accept to the type that matches kind. Most branches
     * check it non-null before use, but the one-line branches call it directly.
     */
    public final Object payload;

    /**
     * Each constructor assigns a distinct kind code, and the codes do not follow declaration
     * order. Kind 29 (BottomNavigationViewModel) has no case label of its own and is handled by
     * the default branch.
     */
    public EventConsumer(OrderLocationSubscriber p) {
        this.kind = 3;
        this.payload = p;
    }

    public EventConsumer(EffectsViewModel p) {
        this.kind = 14;
        this.payload = p;
    }

    /**
     * Kind 29 is the only code without a case label. The switch's default branch relies on this,
     * so adding a constructor with a new code needs its own case, or it would fall into the
     * bottom-indicator logic.
     */
    public EventConsumer(BottomNavigationViewModel p) {
        this.kind = 29;
        this.payload = p;
    }

    public EventConsumer(SmsCodeViewModel p) {
        this.kind = 27;
        this.payload = p;
    }

    public EventConsumer(ItemListAdapter p) {
        this.kind = 9;
        this.payload = p;
    }

    public EventConsumer(NavigationViewModel p) {
        this.kind = 10;
        this.payload = p;
    }

    public EventConsumer(App p) {
        this.kind = 0;
        this.payload = p;
    }

    public EventConsumer(AtomicInteger p) {
        this.kind = 7;
        this.payload = p;
    }

    public EventConsumer(jk.a_2 p) {
        this.kind = 17;
        this.payload = p;
    }

    public EventConsumer(jk.f_2 p) {
        this.kind = 6;
        this.payload = p;
    }

    public EventConsumer(SubscriptionTracker p) {
        this.kind = 2;
        this.payload = p;
    }

    public EventConsumer(lj.b_2 p) {
        this.kind = 5;
        this.payload = p;
    }

    public EventConsumer(TogglesRepositoryImpl p) {
        this.kind = 1;
        this.payload = p;
    }

    public EventConsumer(AutostartPermissionChecker p) {
        this.kind = 4;
        this.payload = p;
    }

    public EventConsumer(SyncTriggerHandler p) {
        this.kind = 15;
        this.payload = p;
    }

    public EventConsumer(ChunkedLoader p) {
        this.kind = 12;
        this.payload = p;
    }

    public EventConsumer(PickUpPointFloatingMessageUseCaseImpl p) {
        this.kind = 21;
        this.payload = p;
    }

    public EventConsumer(BlockingDataRepository p) {
        this.kind = 28;
        this.payload = p;
    }

    public EventConsumer(BelriNexObserver p) {
        this.kind = 24;
        this.payload = p;
    }

    public EventConsumer(RequestViewModel p) {
        this.kind = 11;
        this.payload = p;
    }

    public EventConsumer(ScreenPresenter p) {
        this.kind = 13;
        this.payload = p;
    }

    public EventConsumer(OrderDataSource p) {
        this.kind = 18;
        this.payload = p;
    }

    public EventConsumer(ActiveOrderInteractor p) {
        this.kind = 20;
        this.payload = p;
    }

    public EventConsumer(ActiveOrderRouteRepositoryImpl p) {
        this.kind = 19;
        this.payload = p;
    }

    public EventConsumer(AuthActivity p) {
        this.kind = 25;
        this.payload = p;
    }

    public EventConsumer(RobotSwitchRepository p) {
        this.kind = 16;
        this.payload = p;
    }

    public EventConsumer(ActiveOrderRequest p) {
        this.kind = 22;
        this.payload = p;
    }

    public EventConsumer(PaidWaitingViewModel p) {
        this.kind = 23;
        this.payload = p;
    }

    public EventConsumer(PhoneInputViewModel p) {
        this.kind = 26;
        this.payload = p;
    }

    public EventConsumer(MockLocationDetectedLiveData p) {
        this.kind = 8;
        this.payload = p;
    }

    public EventConsumer(OrderFilterRepository p) {
        this.kind = 30;
        this.payload = p;
    }

    /**
     * Kind 31 is the highest code. Its branch passes the event to applyUISettingsUseCase.
     */
    public EventConsumer(app.analytics.DriverSettingsSaver p) {
        this.kind = 31;
        this.payload = p;
    }

    /**
     * The event's expected type depends entirely on kind. For example, kind 0 needs an Event whose
     * content is a String, while kinds 2 and 23 receive the subscription's Disposable.
     */
    @Override // oj.Consumer
    public final void accept(Object event) {
        // The try spans the whole switch so a branch can throw any Throwable, as case 25 does with
        // its incoming error, even though this override declares no exceptions.
        try {
            // Only the default branch uses this. It stays null when the LiveData has no current
            // state, and that null is then posted.
            BottomIndicatorsState bottomIndicatorsState = null;
            // Only case 4 reads this. Permission is assumed missing until a recorded successful
            // launch of the second worker, at or after its scheduled time, shows otherwise.
            boolean isPermissionMissing = true;
            switch (this.kind) {
                case 0: {
                    App app = (App) this.payload;
                    Event userIdEvent = (Event) event;
                    Objects.requireNonNull(app);
                    // The Event's content must be a String, or the cast fails before anything is
                    // set.
                    String userId = (String) userIdEvent.content;
                    Object[] objArr = {userId};
                    a_2.a.o("User ID is [%s]", objArr);
                    // The same user id goes to Crashlytics, the network monitor and analytics.
                    FirebaseCrashlytics.getInstance().setCustomKey("userId", userId);
                    app.networkMonitor.setUserId(userId);
                    app.getAnalytics().setUserId(userId);
                    return;
                }
                case 1: {
                    TogglesRepositoryImpl togglesRepository = (TogglesRepositoryImpl) this.payload;
                    Throwable error = (Throwable) event;
                    Intrinsics.checkNotNullParameter(togglesRepository, "this$0");
                    // The failure is counted as an analytics event, then passed with a message to
                    // the call below. It goes no further and is not rethrown.
                    togglesRepository.analytics.trackEvent("Features - request failed");
                    Object[] objArr = new Object[0];
                    a_2.a.f(error, "Toggles request failed in TogglesRepositoryImpl", objArr);
                    return;
                }
                case 2: {
                    SubscriptionTracker listener = (SubscriptionTracker) this.payload;
                    Disposable disposable = (Disposable) event;
                    Intrinsics.checkNotNullParameter(listener, "this$0");
                    // The Disposable itself is ignored. This branch only reports that a
                    // subscription happened.
                    listener.onSubscribed();
                    return;
                }
                case 3: {
                    OrderLocationSubscriber orderLocationSubscriber = (OrderLocationSubscriber) this.payload;
                    Result result = (Result) event;
                    Intrinsics.checkNotNullParameter(orderLocationSubscriber, "this$0");
                    // Results that are not Success are ignored. On success the subscription is
                    // sent first, then a connection-opened event carrying the order id in brackets
                    // goes to the current session. For example, order 42 gives orderId "[42]".
                    if (result instanceof Result.Success) {
                        orderLocationSubscriber.sendSubscription();
                        EventLogger errorNotifier = orderLocationSubscriber.errorNotifier;
                        Params params = new Params();
                        params.put("orderId", "[" + orderLocationSubscriber.orderId + "]");
                        errorNotifier.sendEventById(R.string.log_tracker_locator_connection_opened, params, errorNotifier.currentSession());
                    }
                    return;
                }
                case 4: {
                    AutostartPermissionChecker autostartPermissionChecker = (AutostartPermissionChecker) this.payload;
                    AutostartPermissionChecker.WorkingMode workingMode = (AutostartPermissionChecker.WorkingMode) event;
                    Intrinsics.checkNotNullParameter(autostartPermissionChecker, "this$0");
                    Intrinsics.checkNotNullExpressionValue(workingMode, "it");
                    String format = Intrinsics.stringPlus("workingMode: ", workingMode);
                    Object[] objArr = new Object[0];
                    a_2.a logger = a_2.a;
                    logger.a(format, objArr);
                    // Neither ONLINE nor in the foreground: the current elapsed time is stored as
                    // the first worker's schedule time. The first-worker delay from feature flags,
                    // as an int, is then passed to the scheduler's onDurationChanged.
                    if (workingMode.getAppWorkingMode() != AppWorkingMode.ONLINE && !workingMode.isForeground()) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        logger.o(Intrinsics.stringPlus("put schedule first worker time: ", elapsedRealtime));
                        autostartPermissionChecker.getPreferences().putLong("autostart_permission_check_schedule_first_worker_elapsed_time", elapsedRealtime,
                                true);
                        VoicePlayCallback autostartWorkerScheduler = autostartPermissionChecker.getAutostartPermissionCheckWorkScheduler();
                        FeatureFlags featureFlags = autostartPermissionChecker.getFeatures();
                        autostartWorkerScheduler.onDurationChanged(((Number) featureFlags.getAutostartPermissionCheckFirstWorkerStartDelaySeconds().value).intValue());
                    } else {
                        long scheduleCheckTimestamp = autostartPermissionChecker.getPreferences().getLong("autostart_permission_check_schedule_second_worker_elapsed_time", 0L);
                        logger.o(Intrinsics.stringPlus("schedule_second_worker: ", scheduleCheckTimestamp));
                        for (String key : s0_2.E(new String[]{"autostart_permission_check_schedule_first_worker_elapsed_time",
                                "autostart_permission_check_schedule_second_worker_elapsed_time"})) {
                            autostartPermissionChecker.getPreferences().remove(key);
                        }
                        Object[] objArr2 = new Object[0];
                        a_2.a logger2 = a_2.a;
                        logger2.o("remove keys", objArr2);
                        autostartPermissionChecker.getAutostartPermissionCheckWorkScheduler().onFinished();
                        logger2.o(Intrinsics.stringPlus("scheduleCheckTimestamp: ", scheduleCheckTimestamp));
                        long elapsedRealtime2 = SystemClock.elapsedRealtime();
                        logger2.o(Intrinsics.stringPlus("now: ", elapsedRealtime2));
                        // A verdict is made only when a second-worker time was stored and at least
                        // getTotalDelay() times 1000 milliseconds of elapsedRealtime have passed
                        // since. For example, a total delay of 60 with a schedule at 100000 ms
                        // needs now to be at least 160000. Otherwise nothing is reported.
                        if (scheduleCheckTimestamp != 0L && elapsedRealtime2 - scheduleCheckTimestamp >= ((Number) autostartPermissionChecker.getTotalDelay()).intValue() * 1000) {
                            long lastCheckTimestamp = autostartPermissionChecker.getPreferences().getLong("autostart_permission_second_worker_success_launch_elapsed_time", 0L);
                            logger2.o(Intrinsics.stringPlus("lastCheckTimestamp: ", lastCheckTimestamp));
                            // Permission counts as present only if the second worker recorded a
                            // successful launch at or after it was scheduled. No record (0), or an
                            // older one, leaves it missing.
                            if (lastCheckTimestamp != 0L && lastCheckTimestamp >= scheduleCheckTimestamp) {
                                isPermissionMissing = false;
                            }
                            logger2.a(Intrinsics.stringPlus("isPermissionMissing: ", isPermissionMissing));
                            // The verdict is tracked as "Permissions - Autostart - Permission
                            // Missing" or "... - Permission Present", then handed to
                            // getResultSubject().
                            AnalyticsHolder analyticsHolder = autostartPermissionChecker.getAutostartPermissionAnalytics();
                            String permissionState = isPermissionMissing ? "Permission Missing" : "Permission Present";
                            analyticsHolder.getAnalytics().trackEvent(Intrinsics.stringPlus("Permissions - Autostart - ", permissionState));
                            autostartPermissionChecker.getResultSubject().f(isPermissionMissing);
                        } else {
                            logger2.o("Received ONLINE before starting first worker");
                        }
                    }
                    return;
                }
                case 5: {
                    lj.b_2 emitter = (lj.b_2) this.payload;
                    Throwable error = (Throwable) event;
                    Intrinsics.checkNotNullParameter(emitter, "$emitter");
                    ((tj.d_2.a_2) emitter).c(error);
                    return;
                }
                case 6:
                    ((jk.f_2) this.payload).f(event);
                    return;
                case 7: {
                    AtomicInteger retryCounter = (AtomicInteger) this.payload;
                    Intrinsics.checkNotNullParameter(retryCounter, "$retryCounter");
                    // The event is ignored. Every call sets the shared counter back to 0.
                    retryCounter.set(0);
                    return;
                }
                case 8: {
                    MockLocationDetectedLiveData mockLocationLiveData = (MockLocationDetectedLiveData) this.payload;
                    Boolean detected = (Boolean) event;
                    Intrinsics.checkNotNullParameter(mockLocationLiveData, "this$0");
                    // A null event counts the same as false: no mock location.
                    boolean isMockLocation = Intrinsics.areEqual(detected, Boolean.TRUE);
                    // The value is logged and set only when it differs from the current LiveData
                    // value, so repeated identical readings neither log nor notify observers. The
                    // first reading always differs, because a null value never equals a Boolean.
                    if (!Intrinsics.areEqual(mockLocationLiveData.getValue(), isMockLocation)) {
                        if (isMockLocation) {
                            mockLocationLiveData.supportLog.logEvent(R.string.log_mock_location_detected, null, null);
                        } else {
                            mockLocationLiveData.supportLog.logEvent(R.string.log_mock_location_resolved, null, null);
                        }
                        mockLocationLiveData.setValue(isMockLocation);
                    }
                    return;
                }
                case 9: {
                    ItemListAdapter itemListAdapter = (ItemListAdapter) this.payload;
                    List list = (List) event;
                    Intrinsics.checkNotNullParameter(itemListAdapter, "this$0");
                    // The items are replaced in place: the existing list is cleared and refilled
                    // from the event, so the list instance stays the same. Nothing here notifies
                    // the adapter's views.
                    itemListAdapter.items.clear();
                    List items = itemListAdapter.items;
                    Intrinsics.checkNotNullExpressionValue(list, "items");
                    items.addAll(list);
                    return;
                }
                case 10: {
                    NavigationViewModel navigationViewModel = (NavigationViewModel) this.payload;
                    NavigationCommand command = (NavigationCommand) event;
                    Intrinsics.checkNotNullParameter(navigationViewModel, "this$0");
                    // Each command is wrapped in a new Event before it is handed on. Case 14 does
                    // the same with effects.
                    navigationViewModel.navigationCommands.f(new Event<>(command));
                    return;
                }
                case 11: {
                    RequestViewModel requestViewModel = (RequestViewModel) this.payload;
                    RequestParams requestParams = (RequestParams) event;
                    Intrinsics.checkNotNullParameter(requestViewModel, "this$0");
                    Intrinsics.checkNotNullExpressionValue(requestParams, "it");
                    // Any request still running is disposed before a new one starts, so only the
                    // latest params lead to a result.
                    Disposable requestDisposable = requestViewModel.requestDisposable;
                    if (requestDisposable != null) {
                        requestDisposable.dispose();
                    }
                    // The chain is given the io scheduler, the ui scheduler, a
                    // RequestResultHandler bound to these params, and the shared success and error
                    // consumers. The resulting Disposable is stored so the next params can cancel
                    // it.
                    requestViewModel.requestDisposable = requestViewModel.repository.load(requestParams).C(requestViewModel.schedulers.io()).w(requestViewModel.schedulers.ui()).o(new RequestResultHandler(requestViewModel, requestParams)).A(RequestConsumers.ON_SUCCESS, SharedConsumers.ON_REQUEST_ERROR);
                    return;
                }
                case 12: {
                    ChunkedLoader chunkedLoader = (ChunkedLoader) this.payload;
                    Chunked chunked = (Chunked) event;
                    Chunked emptyChunked = ChunkedLoader.EMPTY_CHUNKED;
                    Intrinsics.checkNotNullParameter(chunkedLoader, "this$0");
                    Intrinsics.checkNotNullExpressionValue(chunked, "it");
                    // The latest chunk replaces the stored one. Nothing is merged.
                    chunkedLoader.chunked = chunked;
                    return;
                }
                case 13: {
                    ScreenPresenter screenPresenter = (ScreenPresenter) this.payload;
                    ScreenAnalytics screenAnalytics = (ScreenAnalytics) event;
                    int defaultMode = ScreenPresenter.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(screenPresenter, "this$0");
                    Intrinsics.checkNotNullExpressionValue(screenAnalytics, "analytics");
                    screenPresenter.analytics = screenAnalytics;
                    return;
                }
                case 14: {
                    EffectsViewModel effectsViewModel = (EffectsViewModel) this.payload;
                    Effect effect = (Effect) event;
                    Intrinsics.checkNotNullParameter(effectsViewModel, "this$0");
                    // Like case 10, every effect is wrapped in its own Event before it is handed
                    // on.
                    effectsViewModel.effects.f(new Event<>(effect));
                    return;
                }
                case 15: {
                    SyncTriggerHandler syncTriggerHandler = (SyncTriggerHandler) this.payload;
                    CurrentOffer offer = (CurrentOffer) event;
                    Intrinsics.checkNotNullParameter(syncTriggerHandler, "this$0");
                    OfferAnalytics offerAnalytics = syncTriggerHandler.analytics;
                    // Only the offer's UUID is tracked. A null UUID fails the check below before
                    // anything is tracked.
                    String orderOfferUuid = offer.getOrderOfferUuid();
                    Intrinsics.checkNotNullExpressionValue(orderOfferUuid, "it.orderOfferUuid");
                    offerAnalytics.track(new OrderOfferEvent(orderOfferUuid));
                    return;
                }
                case 16: {
                    RobotSwitchRepository robotSwitchRepository = (RobotSwitchRepository) this.payload;
                    RobotResponse response = (RobotResponse) event;
                    Intrinsics.checkNotNullParameter(robotSwitchRepository, "this$0");
                    // The response is not read. The same fixed message is logged for every
                    // response that arrives.
                    robotSwitchRepository.logger.logNamedEvent(
                            "\u041d\u043e\u0432\u043e\u0435 \u0430\u043f\u0438 \u043f\u0435\u0440\u0435\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u0440\u043e\u0431\u043e\u0442\u043e\u0432: \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u043f\u0435\u0440\u0435\u043a\u043b\u044e\u0447\u0438\u043b\u0438 \u0440\u043e\u0431\u043e\u0442",
                            null, null);
                    return;
                }
                case 17:
                    ((jk.a_2) this.payload).f((FullRobotState) event);
                    return;
                case 18:
                    ((OrderDataSource) this.payload).setOrderStatus((OrderState) event).subscribe(Functions.emptyConsumer(), SharedConsumers.ON_REQUEST_ERROR);
                    return;
                case 19: {
                    ActiveOrderRouteRepositoryImpl routeRepository = (ActiveOrderRouteRepositoryImpl) this.payload;
                    Intrinsics.checkNotNullParameter(routeRepository, "this$0");
                    // Only the success is tracked. The route (OrderRouteLambda's Optional) is not read.
                    routeRepository.analytics.trackEvent("Order Route Success");
                    return;
                }
                case 20: {
                    ActiveOrderInteractor activeOrderInteractor = (ActiveOrderInteractor) this.payload;
                    Unit unit = (Unit) event;
                    Intrinsics.checkNotNullParameter(activeOrderInteractor, "this$0");
                    // The order id (kept in chatMessageText by OrderStartFlow) is persisted before
                    // the I'm-going dialog opens, so the key is set even if execute throws.
                    activeOrderInteractor.prefs.putString("i_am_going_event_order_id_key", activeOrderInteractor.chatMessageText);
                    activeOrderInteractor.getShowIAmGoingDialogRouter().execute(activeOrderInteractor.chatMessageText);
                    return;
                }
                case 21: {
                    PickUpPointFloatingMessageUseCaseImpl pickUpPointUseCase = (PickUpPointFloatingMessageUseCaseImpl) this.payload;
                    String orderId = (String) event;
                    Intrinsics.checkNotNullParameter(pickUpPointUseCase, "this$0");
                    Intrinsics.checkNotNullExpressionValue(orderId, "it");
                    // When the incoming order id differs from the stored pick-up-point order id,
                    // the stored id is overwritten with an empty string. A matching id leaves it
                    // as is.
                    if (!Intrinsics.areEqual(pickUpPointUseCase.getPickUpPointOrderId(), orderId)) {
                        pickUpPointUseCase.preferencesStorage.putString("PickUpPointFloatingMessageOrderId", "");
                    }
                    return;
                }
                case 22:
                    ((ActiveOrderRequest) this.payload).onError((Throwable) event);
                    return;
                case 23: {
                    PaidWaitingViewModel paidWaitingViewModel = (PaidWaitingViewModel) this.payload;
                    Disposable disposable = (Disposable) event;
                    Intrinsics.checkNotNullParameter(paidWaitingViewModel, "this$0");
                    // The event is the Disposable. The order sheet counts as expanded as soon as
                    // the stream is subscribed, before any value arrives.
                    paidWaitingViewModel.sheetExpansionState.l(ride.order.state.SheetExpansionState.EXPANDED);
                    return;
                }
                case 24:
                    ((BelriNexObserver) this.payload).onQueueInfo((BelriNexInfo) event);
                    return;
                case 25: {
                    Activity activity = (AuthActivity) this.payload;
                    Throwable error = (Throwable) event;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Only PermissionDeniedException closes the activity. Any other throwable is
                    // rethrown unchanged through the catch and sneakyThrow below, so the stream's
                    // own error path sees it.
                    if (!(error instanceof PermissionDeniedException)) {
                        Intrinsics.checkNotNullExpressionValue(error, "it");
                        throw error;
                    }
                    activity.finish();
                    return;
                }
                case 26: {
                    PhoneInputViewModel phoneInputViewModel = (PhoneInputViewModel) this.payload;
                    AuthRequestCodeResponse data = (AuthRequestCodeResponse) event;
                    Intrinsics.checkNotNullParameter(phoneInputViewModel, "this$0");
                    Intrinsics.checkNotNullExpressionValue(data, "data");
                    AuthAnalyticsUseCase authAnalyticsUseCase = phoneInputViewModel.getAuthAnalyticsUseCase();
                    Pair[] logParams = new Pair[3];
                    String codeTime = String.valueOf(data.getNextCodeTime());
                    logParams[0] = new Pair<>("codeTime", codeTime);
                    DriverError driverError = data.getError();
                    String errorText = "no";
                    String errorCode;
                    // errorCode is the error's numeric code as text, or "no" when the response has
                    // no error. For example, code 401 gives "401".
                    if (driverError == null || (errorCode = Integer.valueOf(driverError.getCode()).toString()) == null) {
                        errorCode = "no";
                    }
                    logParams[1] = new Pair<>("errorCode", errorCode);
                    DriverError driverError2 = data.getError();
                    // errorText falls back to "no" both when there is no error and when the
                    // error's text is null.
                    if (driverError2 != null) {
                        String text = driverError2.getText();
                        if (text != null) {
                            errorText = text;
                        }
                    }
                    logParams[2] = new Pair<>("errorText", errorText);
                    authAnalyticsUseCase.trackResourceEventWithParams(R.string.support_log_phone_sent_to_server_successful, kotlin.collections.MapsKt.mapOf(logParams));
                    // The three parameters are tracked first. Then the SMS-code use case is reset,
                    // and only after that is the state replaced with the response data.
                    phoneInputViewModel.getExecuteSmsCodeUseCase().reset();
                    phoneInputViewModel.updateState(new ShowDataState(data));
                    return;
                }
                case 27: {
                    SmsCodeViewModel smsCodeViewModel = (SmsCodeViewModel) this.payload;
                    AuthRequestCodeResponse response = (AuthRequestCodeResponse) event;
                    Intrinsics.checkNotNullParameter(smsCodeViewModel, "this$0");
                    // The resend timer starts from the response's next-code time as given.
                    smsCodeViewModel.startResendTimer(response.getNextCodeTime());
                    return;
                }
                case 28: {
                    BlockingDataRepository blockingRepository = (BlockingDataRepository) this.payload;
                    Unit unit = (Unit) event;
                    Intrinsics.checkNotNullParameter(blockingRepository, "this$0");
                    // The car-blocking flag is read again on each trigger and stored in isEnabled.
                    // A null flag value would fail when unboxed.
                    boolean isEnabled = blockingRepository.isEnabled = (Boolean) blockingRepository.features.carBlockingFlag().value;
                    // The previous state subscription is disposed whichever way the flag goes, so
                    // at most one stays active.
                    Disposable blockingDisposable = blockingRepository.stateDisposable;
                    if (blockingDisposable != null) {
                        blockingDisposable.dispose();
                    }
                    if (isEnabled) {
                        // The user id (present values only), whether the registration has passed and the working
                        // mode: UpdateConditionsCombiner's three inputs.
                        Observable profileUpdates = blockingRepository.getUserIdInteractor.observeToken();
                        Objects.requireNonNull(profileUpdates);
                        Observable mappedUpdates = new xj.v_2<>(profileUpdates, FilterPredicate.FILTER_2).R(present -> ((Optional) present).value);
                        Observable<Boolean> foregroundUpdates = blockingRepository.observeDriverRegistrationPassedUseCase.observeRegistrationPassedFlag();
                        Observable<AppWorkingMode> workingModeUpdates = blockingRepository.observeAppWorkingModeUseCaseLazy.get().getAppWorkingMode();
                        UpdateConditionsCombiner combiner = new UpdateConditionsCombiner<>();
                        Objects.requireNonNull(foregroundUpdates, "source2 is null");
                        Objects.requireNonNull(workingModeUpdates, "source3 is null");
                        // combineLatest emits only after each of the three sources has emitted at
                        // least once. After that it emits on every new value from any of them,
                        // with the combiner merging the latest three. The subscription is made on
                        // the io scheduler.
                        Observable combinedUpdates = Observable.combineLatest(Functions.toFunction(combiner), Flowable.bufferSize(), mappedUpdates, foregroundUpdates, workingModeUpdates).subscribeOn(blockingRepository.schedulerProvider.io());
                        BlockingStateConsumer stateConsumer = new BlockingStateConsumer(blockingRepository, 0);
                        // Each combined value goes to the state consumer; stream errors go to the
                        // shared error handler.
                        Observable observedUpdates = combinedUpdates.doOnNext(stateConsumer).doOnError(ThrowableLogConsumer.blockingStateHandler);
                        // The retry handler comes from createBackoffRetryWithCalculator. The
                        // subscription built with it is kept in stateDisposable for the next
                        // trigger to dispose.
                        oj.i_2 retryHandler = RetryPoliciesKt.createBackoffRetryWithCalculator();
                        blockingRepository.stateDisposable = nj.b_2.of(new xj.z0_2<>(observedUpdates, retryHandler).subscribe());
                    } else {
                        // With the flag off, the old subscription is already disposed above and
                        // the selection is cleared.
                        blockingRepository.clearSelection();
                    }
                    return;
                }
                case 30: {
                    // The loaded filters become OrderFilterRepository.loadOrders' cache.
                    List<OrderFilterItem> cache = ((OrderFilterRepository) this.payload).orderFilters;
                    cache.clear();
                    cache.addAll((List<OrderFilterItem>) event);
                    return;
                }
                case 31:
                    // The driver's stored settings, mapped to their UI part (DispatchFunction 18),
                    // are applied as they come, as ActionRunnable 5 applies them.
                    ((app.analytics.DriverSettingsSaver) this.payload).applyUISettingsUseCase.execute((settings.UiSettings) event);
                    return;
                default: {
                    // Kind 29. Only the news indicator changes, while the pre-orders and menu
                    // flags are copied from the current state.
                    BottomNavigationViewModel bottomIndicatorsViewModel = (BottomNavigationViewModel) this.payload;
                    Boolean isNewsIndicatorVisible = (Boolean) event;
                    Intrinsics.checkNotNullParameter(bottomIndicatorsViewModel, "this$0");
                    androidx.lifecycle.MutableLiveData<BottomIndicatorsState> indicatorsState = bottomIndicatorsViewModel.getIndicatorsState();
                    BottomIndicatorsState currentState = indicatorsState.getValue();
                    if (currentState != null) {
                        Intrinsics.checkNotNullExpressionValue(isNewsIndicatorVisible, "isNewsIndicatorVisible");
                        bottomIndicatorsState = currentState.copy(currentState.isPreOrdersIndicatorVisible(), isNewsIndicatorVisible, currentState.isMenuIndicatorVisible());
                    }
                    // postValue delivers the value to the main thread later, so this branch can
                    // run on any thread.
                    indicatorsState.postValue(bottomIndicatorsState);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The caught throwable is rethrown as it is, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown with its own
        // type. The RuntimeException return type only lets the caller write throw
        // sneakyThrow(...); no RuntimeException is ever created.
        throw (T) thrown;
    }
}
