/*
 * Implements one RxJava Function that serves as the mapper for many unrelated streams. Each
 * constructor stores a receiver object in target and fixes an integer in kind. apply switches on
 * kind, casts target and input to the types that branch expects, and runs that branch's logic. The
 * branches either map data (chat messages, order filters, map polygons, goal details, partners),
 * build new Single, Observable, Flowable or Completable chains, or decide retry delays. Instances
 * share no state with each other; any mutable state lives in the target objects, such as the
 * AtomicReference of kind 2 or the flags of the permission checker in kind 6.
 */
package app.map.visibility;

import android.graphics.Color;
import android.os.SystemClock;

import okhttp3.ResponseBody;

import app.required.AppRequiredDataCombiner;
import app.required.AppRequiredDataRepository;
import app.required.NetworkActionMapper;
import app.required.OwnerConsumer;

import app.issues.SupportLogDependencies;

import app.rx.helpers.SyncStateMapper;

import app.billing.mapping.BillInfoMapper;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import eq.b_2;

import app.runtime.dispatch.EventPredicate;
import app.runtime.dispatch.SyncFilter;


import app.request.OrderRepository;

import app.degradation.GracefulDegradationController;

import com.google.gson.internal.Primitives;

import app.fragments.loader.ContextHolder;
import app.fragments.loader.OrderFilterRepository;

import app.network.api.GracefulDegradationApi;

import app.common.Money;
import app.common.Optional;
import app.common.RetryErrorsTransform;

import app.partner.mapping.PartnerMapper;

import app.EventConsumer;
import app.MappingFunction;

import app.dispatch.PromosRepositoryImpl;

import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import text.StringUtils;

import loyalty.LoyaltyProgramStore;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import l10.ToggleState;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Pair;

import app.lanlalio.FeatureTogglesMapper;

import app.error.ErrorState;

import slider.api.SettingsUploader;

import app.blocking2.BlockState;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.provider2.RunInBackgroundPermissionChecker;

import app.settings5.ApplicationSettingsRepository;

import app.theme.ChunkedPolygonMapper;

import o30.SyncEventConsumer;
import app.offers.SyncTriggerHandler;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalTime;

import app.mappers.CommonFunctions;
import app.mappers.IndexedMapper;
import app.mappers.RobotTypeProvider;

import app.retry.ExponentialBackoffRetry;
import app.retry.RetryOnErrorTypes;
import app.retry.RetryWithDelayCalculator;

import app.loyalty.PersonalGoalsInteractor;
import app.loyalty.StoreGoalsMapper;

import app.userid.DriverUserIdProvider;

import app.analytics.DriverSettingsSaver;

import io.reactivex.internal.functions.Functions;

import app.chat.RiderChatRepository;
import app.chat.UnreadMessagesCounterRepository;

import driver.settings.SettingsSyncController;

import app.renletec.RenleTecModel;

import app.toggles.ToggleStateMapper;

import retrofit2.HttpException;

import ru.zennomex.api.v2.model.Chunked;
import ru.zennomex.api.v2.model.DiagnosticsResultMessage;
import ru.zennomex.api.v2.model.ErrorResponse;
import ru.zennomex.api.v2.model.Feature;
import ru.zennomex.api.v2.model.FeatureProperty;
import ru.zennomex.api.v2.model.NotificationCountersItem;
import ru.zennomex.api.v2.model.NotificationCountersResponse;
import ru.zennomex.api.v2.model.Polygons;
import ru.zennomex.api.v3.model.FeatureToggleResponse;
import ru.zennomex.api.v3.model.GoalAdditionalCondition;
import ru.zennomex.api.v3.model.GoalArea;
import ru.zennomex.api.v3.model.GoalAreaCondition;
import ru.zennomex.api.v3.model.GoalDetailsWeeklyGoal;
import ru.zennomex.api.v3.model.GoalDetailsWeeklyGoalOrderRejection;
import ru.zennomex.api.v3.model.GoalDetailsWeeklyGoalOrderRejectionCounter;
import ru.zennomex.api.v3.model.GoalDetailsWeeklyGoalOrderRejectionDescription;
import ru.zennomex.api.v3.model.GoalDetailsWeeklyGoalResult;
import ru.zennomex.api.v3.model.GoalDetailsWeeklyGoalReward;
import ru.zennomex.api.v3.model.GoalDetailsWeeklyGoalSteps;
import ru.zennomex.api.v3.model.GoalDetailsWeeklyGoalStepsItem;
import ru.zennomex.api.v3.model.GoalDetailsWeeklyGoalTiming;
import ru.zennomex.api.v3.model.GoalStep;
import ru.zennomex.api.v3.model.GoalTimeInterval;
import ru.zennomex.api.v3.model.GoalsDetails;
import ru.zennomex.api.v3.model.GracefulDegradationState;
import ru.zennomex.api.v3.model.SpinCityPartner;
import ru.zennomex.api.v3.model.SpinCityPartnersResponse;
import ru.zennomex.driver.api.data.chat.MessageSender;
import ru.zennomex.driver.api.data.chat.RiderChatMessage;
import ru.zennomex.driver.api.data.order.GetFiltersForOrdersData;
import ru.zennomex.driver.api.data.order.OrderFilter;
import ru.zennomex.driver.api.data.order.OrderFilterData;
import ru.zennomex.driver.api.data.taximeter.GetBillInfoData;
import ru.zennomex.driver.api.request.OrderRatingRequest;
import ru.zennomex.driver.common.permission.impl.presentation.DestroyFlowHostFragmentWithoutResultException;
import ru.zennomex.driver.data.settings.api.exception.BadRequestException;
import ru.zennomex.driver.data.settings.api.exception.NoApplicationSettingsFoundException;
import ru.zennomex.driver.data.suggest.api.model.SuggestModel;
import ru.zennomex.driver.data.suggest.api.model.SuggestPresentationModel;
import ru.zennomex.driver.domain.Severity;
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.GoalDetails;
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.WeeklyGoal;
import ru.zennomex.driver.type.RobotType;

import app.blocking.impl.BlockingTimestampRepository;

import goal.mapping.GoalAreaConditionMapper;
import goal.mapping.GoalMappers;
import goal.mapping.GoalWorkingTimeMapper;
import goal.mapping.WeeklyGoalMapper;

import app.dialogs2.OrderIdStatusHandler;

import chatmessages.CommentMessage;
import chatmessages.MessageDirection;

import timber.log.Timber;

import loyalty4.LoyaltyProgramRepository;

import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.flowable.FlowableError;

import orderfilter2.OrderFilterItem;

import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.operators.flowable.FlowableHide;

import retrofit2.Response;

import polygons.PolylineAppearance;
import ru.zennomex.driver.api.data.GeoPoint;
import polygons.Demand;
import polygons.PolygonStyle;
import polygons.PolygonInfo;
import polygons.PolygonType;

import app.permission3.PermissionRequester;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import x40.SettingsData;

import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableError;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;

import suggest3.SuggestAlertSource;

import app.data.IssueDetails;

import yg.BillInfoHandler;

import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import issues.ServerIssuesRepositoryImpl;

import app.features4.FeatureFlags;

import app.analytics5.EventSink;

/**
 * One class covers many lambdas: the constructor that was called decides which branch apply runs
 * for the whole life of the instance. A new use needs a new constructor, a new kind value and a
 * matching case.
 */
public final class DispatchFunction implements io.reactivex.functions.Function {
    /**
     * Chosen once by the constructor and read only by the switch in apply. Each value must match
     * the type stored in target, because the branch casts target without checking it first.
     */
    public final int kind;
    /**
     * The receiver the branch works on: a repository, mapper, controller, enum constant or
     * AtomicReference, depending on kind. It is stored as Object and cast back inside apply.
     */
    public final Object target;

    /**
     * Each branch casts input to its own expected type, so feeding a stream of the wrong element
     * type fails with ClassCastException inside apply. The Intrinsics checks reject a null target
     * or input with an exception before any work is done. Every failure leaves through the catch
     * at the bottom.
     */
    @Override
    public final Object apply(Object input) {
        try {
            switch (kind) {
                case 0:
                    {
                        OrderListMode orderListMode = (OrderListMode) target;
                        Pair pair = (Pair) input;
                        Intrinsics.checkNotNullParameter(orderListMode, "this$0");
                        Intrinsics.checkNotNullParameter(pair, "pair");
                        // The Optional's value may be null. Only Boolean.TRUE counts as set, so
                        // both null and FALSE take the permissive path below.
                        Boolean optionalFlag = (Boolean) ((Optional) pair.getFirst()).value;
                        // Unboxing the second element throws if the pair carries null there.
                        boolean booleanValue = (Boolean) pair.getSecond();
                        // Returns true only when the second flag is true and the restriction does
                        // not apply. The restriction applies when the optional flag is TRUE and
                        // the orderListRestrictionFlag is also on. Example: (TRUE, true) with the
                        // restriction on gives false; (null, true) gives true; any pair with false
                        // second gives false. Thanks to short-circuiting, the restriction flag is
                        // read only when the optional flag is TRUE.
                        return (!Intrinsics.areEqual(optionalFlag, Boolean.TRUE)
                                || !(Boolean) orderListMode.featureFlags.orderListRestrictionFlag().value) && booleanValue;
                    }
                case 1:
                    {
                        FeatureTogglesMapper mapper = (FeatureTogglesMapper) target;
                        FeatureToggleResponse response = (FeatureToggleResponse) input;
                        Intrinsics.checkNotNullParameter(mapper, "this$0");
                        Intrinsics.checkNotNullParameter(response, "it");
                        // Delegates the whole response to the mapper; whatever it returns becomes
                        // this branch's result unchanged.
                        return mapper.mapFeatureToggleResponse(response);
                    }
                case 2:
                    {
                        // The AtomicReference is owned by whoever built this function and must be
                        // the same instance on every call. It carries the robot type stored by the
                        // previous call into the next one.
                        AtomicReference previousRobotType = (AtomicReference) target;
                        RobotType robotType = (RobotType) input;
                        Intrinsics.checkNotNullParameter(previousRobotType, "$previousRobotType");
                        Intrinsics.checkNotNullParameter(robotType, "robotType");
                        // The value written back into the reference comes from the provider. The
                        // second element of the returned pair is the raw input.
                        RobotTypeProvider provider = new RobotTypeProvider(robotType);
                        Object previousValue;
                        // Compare-and-set loop: it reads the current value and swaps in the new
                        // one only if nobody changed it in between; otherwise it rereads and tries
                        // again. previousValue is therefore exactly the value that was replaced.
                        // On the first call it is the reference's initial content, which may be
                        // null.
                        do {
                            previousValue = previousRobotType.get();
                            RobotType previous = (RobotType) previousValue;
                        } while (!previousRobotType.compareAndSet(previousValue, provider.getRobotType()));
                        // Emits (previous, current) so downstream can compare the old robot type
                        // with the new one, for example (null, X) on the first call and (X, Y)
                        // after a change.
                        return new Pair<>(previousValue, robotType);
                    }
                case 3:
                    {
                        OrderRepository repository = (OrderRepository) target;
                        OrderRatingRequest request = (OrderRatingRequest) input;
                        // apiProvider.get() is called on every rating request, so each request
                        // uses whatever API instance the provider returns at that moment. The
                        // request is passed through without checks.
                        return repository.apiProvider.get().rateOrder(request);
                    }
                case 4:
                    {
                        AppRequiredDataRepository repository = (AppRequiredDataRepository) target;
                        Boolean isAuthorized = (Boolean) input;
                        Intrinsics.checkNotNullParameter(repository, "this$0");
                        Intrinsics.checkNotNullParameter(isAuthorized, "isAuthorized");
                        Single result;
                        // Unboxing isAuthorized decides which loads run. Authorized users need all
                        // three sources. Unauthorized users need only the application settings.
                        if (isAuthorized) {
                            // The zip argument order (feature toggles, A/B tests, app settings) is the
                            // order the combiner receives them. If any of the three loads fails, the
                            // whole Single fails.
                            Single zipped = Single.zip(repository.getAppRequiredDataSource().getFeatureToggles(),
                                    repository.getAppRequiredDataSource().getDalroMex(), repository.getAppRequiredDataSource().getApplicationSettings(),
                                    new AppRequiredDataCombiner<>());
                            // The second constructor argument (0 here, 1 below) selects the
                            // variant for each path. It must stay paired with the NetworkActionMapper
                            // (retry) variant of the same path.
                            OwnerConsumer errorConsumer = new OwnerConsumer(repository, 0);
                            // The error consumer is attached to the combined Single, so it sees a
                            // failure from whichever of the three sources failed first.
                            Single observed = zipped.doOnError(errorConsumer);
                            RetryErrorsTransform transform = RetryErrorsTransform.INSTANCE;
                            // The authorized path ends here, with no fallback value after the
                            // NetworkActionMapper step. An error that survives that step fails the
                            // returned Single.
                            result = lj.w_2.of(observed).v(new NetworkActionMapper(transform, 0));
                        } else {
                            Single appSettings = repository.getAppRequiredDataSource().getApplicationSettings();
                            OwnerConsumer errorConsumer = new OwnerConsumer(repository, 1);
                            // requireNonNull fails at once with NullPointerException if the data
                            // source returned no Single. That happens before any operator is
                            // chained onto it.
                            Objects.requireNonNull(appSettings);
                            // The settings are first mapped by
                            // IndexedMapper.applicationSettingsMapper. The error consumer is
                            // chained after that map, so it also sees failures raised by the
                            // mapping.
                            Single observed = appSettings.map(IndexedMapper.applicationSettingsMapper).doOnError(errorConsumer);
                            RetryErrorsTransform transform = RetryErrorsTransform.INSTANCE;
                            // onErrorReturn sits outermost. Any error still left after the
                            // NetworkActionMapper step is replaced by
                            // CommonFunctions.UNAUTHORIZED_FALLBACK, so on the unauthorized path
                            // the returned Single emits a value instead of failing.
                            result = lj.w_2.of(observed).v(new NetworkActionMapper(transform, 1))
                                    .onErrorReturn(CommonFunctions.UNAUTHORIZED_FALLBACK);
                        }
                        return result;
                    }
                case 5:
                    {
                        GracefulDegradationController controller = (GracefulDegradationController) target;
                        Long tick = (Long) input;
                        Intrinsics.checkNotNullParameter(controller, "this$0");
                        Intrinsics.checkNotNullParameter(tick, "it");
                        // The tick value is not used; each tick only triggers a new request. The
                        // holder may return no API, and this branch handles that case instead of
                        // failing.
                        GracefulDegradationApi api = controller.apiHolder.getOffer();
                        Observable<GracefulDegradationState> state;
                        if (api == null) {
                            state = null;
                        } else {
                            state = api.getGracefulDegradation();
                        }
                        // With no API the tick maps to ObservableEmpty, which completes with no
                        // items. That tick then adds nothing, and no error reaches the outer
                        // stream.
                        return state == null ? ObservableEmpty.INSTANCE : state;
                    }
                case 6:
                    {
                        // Timing uses SystemClock.elapsedRealtime, in milliseconds since boot. It
                        // keeps counting during deep sleep and is not affected by changes to the
                        // wall clock, so the elapsed values stay comparable across calls.
                        RunInBackgroundPermissionChecker checker = (RunInBackgroundPermissionChecker) target;
                        Boolean isActive = (Boolean) input;
                        Intrinsics.checkNotNullParameter(checker, "this$0");
                        Intrinsics.checkNotNullParameter(isActive, "it");
                        // The active branch runs after the dialog was shown. If more than the
                        // configured delay has passed since then, the permission is reported as
                        // still missing. checkInProgress is cleared either way, so the check runs
                        // once per dialog.
                        if (isActive) {
                            if (checker.getCheckInProgress()) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Number dialogShownAt = checker.getLastCheckTime();
                                // A check in progress requires lastCheckTime to be set.
                                // Otherwise this throws before any tracking happens.
                                if (dialogShownAt == null) {
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                // getMaxChecksCount() is multiplied by 1000 before the comparison.
                                // Example: a value of 5 allows 5000 ms; if the dialog was shown at
                                // 10000 and now is 16000, 6000 > 5000, so the event is tracked and
                                // TRUE is passed to the result subject. At exactly 5000 nothing is
                                // tracked.
                                if (elapsedRealtime - dialogShownAt.longValue()
                                        > ((Number) checker.getMaxChecksCount().value).intValue() * 1000) {
                                    checker.getAnalytics().trackEvent("Permissions - Run In Background Dialog - Permission Missing");
                                    checker.getResultSubject().f(Boolean.TRUE);
                                }
                            }
                            checker.setCheckInProgress(false);
                        } else if (!checker.getCheckInProgress()) {
                            Number dialogShownAt = checker.getLastCheckTime();
                            Unit unit;
                            if (dialogShownAt == null) {
                                unit = null;
                            } else {
                                long shownAt = dialogShownAt.longValue();
                                // The interval value is multiplied by 60 * 1000. Example: a value
                                // of 2 requires more than 120000 ms since the last show; at 100000
                                // ms elapsed no new check starts, but unit is still set, so the
                                // first-show fallback below is also skipped.
                                if (SystemClock.elapsedRealtime() - shownAt
                                        > ((Number) checker.getCheckIntervalSeconds().value).intValue() * 60 * 1000) {
                                    checker.startCheck();
                                }
                                unit = Unit.INSTANCE;
                            }
                            // A null unit here means lastCheckTime was null, so this is a first
                            // show. It is not a repeat.
                            if (unit == null) {
                                checker.startCheck();
                            }
                        }
                        // Every input maps to Unit, so downstream gets one emission per state
                        // change, whichever branch ran.
                        return Unit.INSTANCE;
                    }
                case 7:
                    {
                        PermissionRequester requester = (PermissionRequester) target;
                        Throwable error = (Throwable) input;
                        Intrinsics.checkNotNullParameter(requester, "this$0");
                        Intrinsics.checkNotNullParameter(error, "error");
                        Flowable<Long> result;
                        // Only this exception type is treated as recoverable. Its host fragment
                        // went away without a result, so the current permission step is run again
                        // after a pause.
                        if (error instanceof DestroyFlowHostFragmentWithoutResultException) {
                            // The event is logged once per such error, before the delay is
                            // scheduled. The two trailing arguments are passed as null.
                            requester.getLogger().logNamedEvent(
                                    "\u041f\u043e\u043b\u0443\u0447\u0438\u043b\u0438 \u043e\u0448\u0438\u0431\u043a\u0443 \u0437\u0430\u043a\u0440\u044b\u0442\u0438\u044f \u044d\u043a\u0440\u0430\u043d\u0430 \u0441 \u0437\u0430\u043f\u0440\u043e\u0441\u043e\u043c \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u044f \u0431\u0435\u0437 \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442\u0430,\u043f\u0435\u0440\u0435\u0437\u0430\u043f\u0443\u0441\u043a\u0430\u0435\u043c \u0442\u0435\u043a\u0443\u0449\u0438\u0439 \u0448\u0430\u0433 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u044f \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u044f",
                                    null, null);
                            // A timer that emits a single 0L after 500 ms and then completes. The
                            // caller gets one tick after half a second for this error type.
                            result = Flowable.timer(500L, TimeUnit.MILLISECONDS);
                        } else {
                            int bufferSize = Flowable.bufferSize();
                            // Any other error is wrapped in an error Flowable that signals the
                            // same Throwable as soon as it is subscribed, with no delay.
                            java.util.concurrent.Callable errorSupplier = Functions.justCallable(error);
                            result = new FlowableError<>(errorSupplier);
                        }
                        return result;
                    }
                case 8:
                    {
                        RetryOnErrorTypes retry = (RetryOnErrorTypes) target;
                        Throwable error = (Throwable) input;
                        Intrinsics.checkNotNullParameter(retry, "this$0");
                        Intrinsics.checkNotNullParameter(error, "it");
                        Observable<Long> result;
                        // The match uses the exact runtime class of the error. A subclass of a
                        // listed type is not contained unless it is listed itself. Example: if the
                        // set holds IOException, a SocketTimeoutException is not matched and falls
                        // through to the delayed branch.
                        if (retry.getErrorTypes().contains(Reflection.getOrCreateKotlinClass(error.getClass()))) {
                            java.util.concurrent.Callable errorSupplier = Functions.justCallable(error);
                            // Errors of a listed type are passed on at once as an error
                            // Observable, with no delay.
                            result = new ObservableError<>(errorSupplier);
                        } else {
                            // Every other error yields a timer that emits once after getDelay()
                            // seconds. Example: a delay of 3 gives a single tick three seconds
                            // after subscription.
                            result = Observable.timer(retry.getDelay(), TimeUnit.SECONDS);
                        }
                        return result;
                    }
                // Kinds 9 and 10 delegate the whole decision to the retry object. The returned
                // value is whatever its retryDelay produces for this error.
                case 9:
                    return ((ExponentialBackoffRetry) target).retryDelay((Throwable) input);
                case 10:
                    return ((RetryWithDelayCalculator) target).retryDelay((Throwable) input);
                case 11:
                    {
                        DriverUserIdProvider provider = (DriverUserIdProvider) target;
                        String id = (String) input;
                        Intrinsics.checkNotNullParameter(provider, "this$0");
                        Intrinsics.checkNotNullParameter(id, "it");
                        // Which loader runs depends on whether StringUtils.isBlank reports the id
                        // as blank. getDriverApi().get() is resolved again on every emission, not
                        // cached here.
                        return StringUtils.isBlank(id) ? provider.getDriverApi().get().loadDefault()
                                : provider.getDriverApi().get().loadForId(id);
                    }
                case 12:
                    {
                        RiderChatRepository repository = (RiderChatRepository) target;
                        List messages = (List) input;
                        Intrinsics.checkNotNullParameter(repository, "this$0");
                        Intrinsics.checkNotNullParameter(messages, "it");
                        // Input order is kept and an empty input list gives an empty result. No
                        // message is filtered out.
                        ArrayList items = new ArrayList<>();
                        for (RiderChatMessage message : (List<RiderChatMessage>) messages) {
                            // Only messages whose sender is DRIVER become OUTGOING. Every other
                            // sender value, including null, is shown as INCOMING.
                            MessageDirection direction = message.getSender() == MessageSender.DRIVER ? MessageDirection.OUTGOING
                                    : MessageDirection.INCOMING;
                            long date = message.getDate();
                            String text = message.getMessage();
                            String fileUrl = message.getFileUrl();
                            // The first CommentMessage argument is always null here; date, text
                            // and file URL are copied as they come.
                            items.add(new CommentMessage(null, date, direction, text, fileUrl));
                        }
                        return items;
                    }
                case 13:
                    {
                        UnreadMessagesCounterRepository.ChatType chatType = (UnreadMessagesCounterRepository.ChatType) target;
                        NotificationCountersResponse response = (NotificationCountersResponse) input;
                        Intrinsics.checkNotNullParameter(chatType, "$type");
                        Intrinsics.checkNotNullParameter(response, "response");
                        NotificationCountersItem counters;
                        // target is the chat type captured when this function was built, so one
                        // instance always reads the same counter from every response.
                        switch (chatType) {
                            case RIDER_CHAT:
                                counters = response.getClientChat();
                                break;
                            case SUPPORT_CHAT:
                                counters = response.getSupport();
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // If the response lacks the chosen counter item, this call throws. Nothing
                        // substitutes zero.
                        return counters.getUnreadCount();
                    }
                case 14:
                    {
                        ServerIssuesRepositoryImpl repository = (ServerIssuesRepositoryImpl) target;
                        DiagnosticsResultMessage message = (DiagnosticsResultMessage) input;
                        b_2 logger = ServerIssuesRepositoryImpl.LOGGER;
                        Intrinsics.checkNotNullParameter(repository, "this$0");
                        Intrinsics.checkNotNullParameter(message, "it");
                        DiagnosticsResultMessage.TypeEnum type = message.getType();
                        Intrinsics.checkNotNullExpressionValue(type, "it.type");
                        Severity severity;
                        // Four server types become three severities. CRITICAL maps to ERROR,
                        // WARNING to WARNING, and both NOTIFICATION and SUGGESTION to ADVICE. An
                        // unlisted value throws NoWhenBranchMatchedException.
                        switch (type) {
                            case CRITICAL:
                                severity = Severity.ERROR;
                                break;
                            case WARNING:
                                severity = Severity.WARNING;
                                break;
                            case NOTIFICATION:
                                severity = Severity.ADVICE;
                                break;
                            case SUGGESTION:
                                severity = Severity.ADVICE;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // value and description must both be non-null. A missing one fails the
                        // mapping with an exception instead of producing an issue with empty text.
                        String value = message.getValue();
                        Intrinsics.checkNotNullExpressionValue(value, "it.value");
                        String description = message.getDescription();
                        Intrinsics.checkNotNullExpressionValue(description, "it.description");
                        String url = message.getUrl();
                        URL issueUrl;
                        // A null or blank URL string means the issue has no link. No URL object is
                        // built, so no parsing error can occur.
                        if (url == null || StringUtils.isBlank(url)) {
                            issueUrl = null;
                        } else {
                            String messageUrl = message.getUrl();
                            // Parsing a malformed URL throws MalformedURLException. That checked
                            // exception leaves apply through the catch below.
                            issueUrl = new URL(messageUrl);
                        }
                        // The first IssueDetails argument is always null here.
                        return new IssueDetails(null, severity, value, description, issueUrl);
                    }
                case 15:
                    {
                        BillInfoHandler handler = (BillInfoHandler) target;
                        GetBillInfoData data = (GetBillInfoData) input;
                        Intrinsics.checkNotNullParameter(handler, "this$0");
                        Intrinsics.checkNotNullParameter(data, "it");
                        // The handler's billInfoMapper field is cast to BillInfoMapper. If it
                        // holds another type, the cast fails with ClassCastException.
                        return ((BillInfoMapper) handler.billInfoMapper).mapLocal(data);
                    }
                case 16:
                    {
                        OrderFilterRepository repository = (OrderFilterRepository) target;
                        GetFiltersForOrdersData data = (GetFiltersForOrdersData) input;
                        Intrinsics.checkNotNullParameter(repository, "this$0");
                        Intrinsics.checkNotNullParameter(data, "it");
                        ContextHolder itemFactory = repository.orderFilterMapper;
                        Objects.requireNonNull(itemFactory);
                        // Filters are flattened into one list. Each filter first adds a header
                        // item and then one item per filter data entry.
                        List<OrderFilter> orderFilterList = data.getOrderFilterList();
                        ArrayList list = new ArrayList<>();
                        // Example: a filter with two data entries gives three items in a row: the
                        // header, then the two entries, in the order the server sent them.
                        for (OrderFilter filter : orderFilterList) {
                            String field = filter.getField();
                            Intrinsics.checkNotNullExpressionValue(field, "orderFilter.field");
                            String title = filter.getTitle();
                            Intrinsics.checkNotNullExpressionValue(title, "orderFilter.title");
                            boolean isVisibleOnRedRobot = filter.getIsVisibleOnRedRobot();
                            // The header item carries only field, title and the visibility flag.
                            // Value, both images and size are null, which is how it differs from
                            // the entries.
                            list.add(new OrderFilterItem(field, title, null, null, null, null, isVisibleOnRedRobot));
                            for (OrderFilterData filterData : filter.getFilterDataList()) {
                                String label = filterData.getLabel();
                                // For the "where" field, the entry with value "nearest" gets its
                                // label from the localized str_near string resource instead of the
                                // server label. Every other entry keeps the server label.
                                if (Intrinsics.areEqual(filter.getField(), "where")
                                        && Intrinsics.areEqual(filterData.getValue(), "nearest")) {
                                    label = itemFactory.getContext().getString(ru.zennomex.driver.R.string.str_near);
                                }
                                String filterField = filter.getField();
                                Intrinsics.checkNotNullExpressionValue(filterField, "orderFilter.field");
                                // The label must be non-null at this point. The resource lookup
                                // above gives one for the special entry, but a server entry with a
                                // null label fails here.
                                Intrinsics.checkNotNullExpressionValue(label, "filterLabel");
                                String value = filterData.getValue();
                                String imgDay = filterData.getImgDay();
                                String imgNight = filterData.getImgNight();
                                Integer size = filterData.getSize();
                                boolean isFilterVisibleOnRedRobot = filter.getIsVisibleOnRedRobot();
                                // Every entry repeats its parent filter's field and visibility
                                // flag, so each item can be handled on its own later.
                                list.add(new OrderFilterItem(filterField, label, value, imgDay, imgNight, size,
                                        isFilterVisibleOnRedRobot));
                            }
                        }
                        return list;
                    }
                case 17:
                    {
                        ApplicationSettingsRepository repository = (ApplicationSettingsRepository) target;
                        Response response = (Response) input;
                        // Here only the repository is checked for null; the response is used
                        // directly.
                        Objects.requireNonNull(repository);
                        Single result;
                        // Every outcome becomes a Single, so callers handle HTTP failures through
                        // the Single's error path. Example: 400 gives BadRequestException, 500
                        // gives HttpException, and 200 with no body gives
                        // NoApplicationSettingsFoundException.
                        if (!response.isSuccessful()) {
                            ResponseBody errorBody = response.errorBody();
                            HttpException exception;
                            // Only status 400 gets its error body parsed. All other unsuccessful
                            // codes become a plain HttpException that wraps the response.
                            if (response.raw().code() == 400) {
                                ErrorResponse errorResponse;
                                if (errorBody == null) {
                                    errorResponse = null;
                                } else {
                                    Gson gson = repository.getGson();
                                    // The error body is parsed as JSON with the repository's Gson.
                                    // Malformed JSON makes fromJson throw inside apply, so that
                                    // failure leaves through sneakyThrow instead of becoming this
                                    // Single's error.
                                    Object parsed = gson.fromJson(errorBody.charStream(), ErrorResponse.class);
                                    // Primitives.wrap returns ErrorResponse.class unchanged
                                    // because it is not a primitive type, so this is a checked
                                    // cast of the parsed object.
                                    errorResponse = (ErrorResponse) Primitives.wrap(ErrorResponse.class).cast(parsed);
                                }
                                // A missing error body still produces a BadRequestException, just
                                // with a null ErrorResponse.
                                exception = new BadRequestException(response, errorResponse);
                            } else {
                                exception = new HttpException(response);
                            }
                            java.util.concurrent.Callable errorSupplier = Functions.justCallable(exception);
                            result = new SingleError<>(errorSupplier);
                        } else {
                            // A successful response with a null body counts as a failure, so a
                            // successful Single always carries a non-null settings object.
                            Object body = response.body();
                            if (body == null) {
                                NoApplicationSettingsFoundException exception = new NoApplicationSettingsFoundException();
                                java.util.concurrent.Callable errorSupplier = Functions.justCallable(exception);
                                result = new SingleError<>(errorSupplier);
                            } else {
                                result = Single.just(body);
                            }
                        }
                        return result;
                    }
                case 18:
                    {
                        DriverSettingsSaver saver = (DriverSettingsSaver) target;
                        String id = (String) input;
                        Intrinsics.checkNotNullParameter(saver, "this$0");
                        Intrinsics.checkNotNullParameter(id, "it");
                        // Each emitted id produces a new settings stream for that id. Nothing here
                        // stops an earlier stream; that depends on how the caller flattens the
                        // result.
                        Observable settings = saver.settingsRepository.observeSettings(id);
                        EventPredicate filter = EventPredicate.SETTINGS_NOT_EMPTY;
                        Objects.requireNonNull(settings);
                        // Only settings that pass SettingsFilter are mapped and handed to
                        // EventConsumer. Subscription happens on the io scheduler. Errors still
                        // reach the subscriber.
                        Observable mapped = new ObservableFilter<>(settings, filter).map(CommonFunctions.SETTINGS_MAPPER)
                                .subscribeOn(saver.schedulers.io());
                        EventConsumer consumer = new EventConsumer(saver);
                        // The consumer runs for every settings item that passed the filter and the
                        // mapping, before the item is handed on.
                        return mapped.doOnNext(consumer);
                    }
                case 19:
                    {
                        SettingsSyncController controller = (SettingsSyncController) target;
                        Pair pair = (Pair) input;
                        Intrinsics.checkNotNullParameter(controller, "this$0");
                        Intrinsics.checkNotNullParameter(pair, "$dstr$id$data");
                        // The pair is split into id and data; both must be non-null.
                        String id = (String) pair.getFirst();
                        SettingsData data = (SettingsData) pair.getSecond();
                        SettingsUploader uploader = controller.settingsUploader;
                        Intrinsics.checkNotNullExpressionValue(id, "id");
                        Intrinsics.checkNotNullExpressionValue(data, "data");
                        // toSingleDefault makes the Single emit the same data object once the
                        // upload completes. If the upload fails, the Single fails with that error
                        // and no data is emitted.
                        return uploader.upload(id, data).toSingleDefault(data);
                    }
                case 20:
                    {
                        SuggestAlertSource source = (SuggestAlertSource) target;
                        SuggestModel model = (SuggestModel) input;
                        Intrinsics.checkNotNullParameter(source, "this$0");
                        Intrinsics.checkNotNullParameter(model, "item");
                        // Each suggestion is paired with the alert model mapped from it. The
                        // original model is kept next to its alert.
                        RenleTecModel alert = source.suggestAlertModelMapper.invoke(model);
                        return new SuggestPresentationModel(model, alert);
                    }
                case 21:
                    {
                        ChunkedPolygonMapper mapper = (ChunkedPolygonMapper) target;
                        Chunked chunked = (Chunked) input;
                        Objects.requireNonNull(mapper);
                        Intrinsics.checkNotNullParameter(chunked, "response");
                        List list;
                        // A response without data gives an immutable empty list. No style or
                        // geometry fields are read in that case.
                        if (chunked.getData() == null) {
                            list = Collections.emptyList();
                            Intrinsics.checkNotNullExpressionValue(list, "emptyList()");
                        } else {
                            list = new ArrayList<>();
                            // The width is read once per response and shared by all polygons.
                            // intValue drops any fraction: 2.7 becomes 2 and then 2.0f. A null
                            // contour width throws here.
                            float contourWidth = chunked.getContourWidth().intValue();
                            Iterable data = chunked.getData();
                            Intrinsics.checkNotNullExpressionValue(data, "response.data");
                            for (Polygons polygons : (Iterable<Polygons>) data) {
                                Iterable features = polygons.getFeatures();
                                Intrinsics.checkNotNullExpressionValue(features, "polygons.features");
                                for (Feature feature : (Iterable<Feature>) features) {
                                    String metaTitle = feature.getProperties().getMetaTitle();
                                    Intrinsics.checkNotNullExpressionValue(metaTitle, "feature.properties.metaTitle");
                                    String metaSubtitle = feature.getProperties().getMetaSubtitle();
                                    Intrinsics.checkNotNullExpressionValue(metaSubtitle, "feature.properties.metaSubtitle");
                                    PolygonInfo info = new PolygonInfo(metaTitle, metaSubtitle, null);
                                    FeatureProperty properties = feature.getProperties();
                                    // Color.parseColor throws IllegalArgumentException for a
                                    // string it does not recognize. That exception ends the whole
                                    // mapping, not just this feature.
                                    int fillColorDay = Color.parseColor(properties.getFillColorDay());
                                    int fillColorNight = Color.parseColor(properties.getFillColorNight());
                                    PolylineAppearance fillColor = new PolylineAppearance(fillColorDay, fillColorNight);
                                    int strokeColorDay = Color.parseColor(properties.getStrokeColorDay());
                                    int strokeColorNight = Color.parseColor(properties.getStrokeColorNight());
                                    PolylineAppearance strokeColor = new PolylineAppearance(strokeColorDay, strokeColorNight);
                                    PolygonStyle appearance = new PolygonStyle(fillColor, strokeColor, contourWidth);
                                    ArrayList featurePolygons = new ArrayList<>();
                                    // The geometry is read as nested lists: polygons, each a list
                                    // of rings, each ring a list of points. Every ring, outer or
                                    // inner, becomes its own Demand; a feature with two polygons
                                    // of two rings each gives four entries.
                                    Iterable coordinates = feature.getGeometry().getCoordinates();
                                    Intrinsics.checkNotNullExpressionValue(coordinates, "feature.geometry.coordinates");
                                    Iterator iterator = coordinates.iterator();
                                    while (iterator.hasNext()) {
                                        Iterable rings = (List) iterator.next();
                                        Intrinsics.checkNotNullExpressionValue(rings, "it");
                                        for (List ring : (Iterable<List>) rings) {
                                            // Rings with fewer than three points cannot enclose an
                                            // area, so they are skipped with a debug log. Example:
                                            // a ring of two points adds nothing, while a ring of
                                            // three or more is kept.
                                            if (ring.size() >= 3) {
                                                int capacity = CollectionUtils.collectionSizeOrDefault(ring, 10);
                                                ArrayList points = new ArrayList<>(capacity);
                                                // Coordinates arrive as [longitude, latitude]
                                                for (List point : (List<List>) ring) {
                                                    // Index 1 is read as latitude and index 0 as
                                                    // longitude. Each number must be a BigDecimal, or
                                                    // the cast fails.
                                                    double latitude = ((BigDecimal) point.get(1)).doubleValue();
                                                    double longitude = ((BigDecimal) point.get(0)).doubleValue();
                                                    points.add(new GeoPoint(latitude, longitude));
                                                }
                                                PolygonType polygonType = PolygonType.SURGE;
                                                float zIndex = zones.map.PolygonZIndexKt.zIndex(polygonType);
                                                // Every entry is a SURGE polygon with that type's
                                                // z-index and the feature's shared style and info.
                                                // The last argument is the point list's hashCode, so
                                                // rings with identical points get the same value.
                                                featurePolygons.add(new Demand(points, polygonType, zIndex, appearance, info, points.hashCode()));
                                            } else {
                                                // An empty argument array is passed for the log
                                                // format.
                                                Object[] args = new Object[0];
                                                Timber.d("invalid polygon size", args);
                                            }
                                        }
                                    }
                                    // Polygons are appended feature by feature. The final order
                                    // follows data, then features, then polygons, then rings, as
                                    // received.
                                    CollectionsKt.addAll(list, featurePolygons);
                                }
                            }
                        }
                        return list;
                    }
                case 22:
                    {
                        OrderIdStatusHandler handler = (OrderIdStatusHandler) target;
                        Optional orderIdOptional = (Optional) input;
                        Intrinsics.checkNotNullParameter(handler, "this$0");
                        Intrinsics.checkNotNullParameter(orderIdOptional, "orderIdOptional");
                        String orderId = (String) orderIdOptional.value;
                        Observable<Boolean> result;
                        // An empty Optional means there is no order to check. execute is not
                        // called and the result is treated as inactive.
                        if (orderId == null) {
                            result = null;
                        } else {
                            result = handler.isOrderActive.execute(orderId);
                        }
                        // Both an absent order id and a null result from execute give a single
                        // false, so subscribers always receive at least one value.
                        return result == null ? Observable.just(Boolean.FALSE) : result;
                    }
                case 23:
                    {
                        BlockingTimestampRepository repository = (BlockingTimestampRepository) target;
                        ErrorState state = (ErrorState) input;
                        Intrinsics.checkNotNullParameter(repository, "this$0");
                        Intrinsics.checkNotNullParameter(state, "it");
                        BlockState blockState;
                        // Both outcomes call refreshTimestamp with the state, so the timestamp is
                        // updated for failures and for clears alike.
                        if (state instanceof ErrorState.Failure) {
                            long timestamp = repository.refreshTimestamp(state);
                            // The failure payload must be a String, or the cast fails with
                            // ClassCastException.
                            String message = (String) ((ErrorState.Failure) state).getPayload();
                            blockState = new BlockState.Blocked(timestamp, message);
                        } else {
                            // Only Failure and Empty are expected. Any other ErrorState subclass
                            // throws NoWhenBranchMatchedException instead of mapping to a state.
                            if (!(state instanceof ErrorState.Empty)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            long timestamp = repository.refreshTimestamp(state);
                            blockState = new BlockState.Unblocked(timestamp);
                        }
                        return blockState;
                    }
                case 24:
                    {
                        ToggleStateMapper mapper = (ToggleStateMapper) target;
                        Boolean isEnabled = (Boolean) input;
                        Intrinsics.checkNotNullParameter(mapper, "this$0");
                        Intrinsics.checkNotNullParameter(isEnabled, "it");
                        ToggleState state;
                        // The flag text is read on every true emission, so an Enabled state
                        // carries the text current at that moment. false always maps to the shared
                        // Disabled singleton.
                        if (isEnabled) {
                            FeatureFlags flags = mapper.featureFlags;
                            String text = (String) flags.getFirstDemoRideStatusInfoText().value;
                            state = new ToggleState.Enabled(text);
                        } else {
                            state = ToggleState.Disabled.INSTANCE;
                        }
                        return state;
                    }
                case 25:
                    {
                        SupportLogDependencies dependencies = (SupportLogDependencies) target;
                        // Unboxing a null Integer input throws here, before the chunk chain is
                        // built.
                        int intValue = (Integer) input;
                        // A copy of the send-all chain: the stored support log messages are read,
                        // sent and deleted a chunk at a time.
                        return new support.SupportLogFlatMapper(dependencies).chunks(intValue);
                    }
                case 26:
                    {
                        PersonalGoalsInteractor interactor = (PersonalGoalsInteractor) target;
                        Instant lastRefreshTime = (Instant) input;
                        Intrinsics.checkNotNullParameter(interactor, "this$0");
                        Intrinsics.checkNotNullParameter(lastRefreshTime, "lastRefreshTime");
                        // Elapsed time runs from the last refresh to the current system clock. A
                        // lastRefreshTime in the future gives a negative duration, so the refresh
                        // is skipped.
                        Duration elapsed = Duration.between(lastRefreshTime, Instant.now());
                        FeatureFlags flags = interactor.features;
                        // The flag value is taken as an int and widened to a long of milliseconds.
                        // It is then split into whole seconds and a millisecond remainder to build
                        // the Duration.
                        long intervalMillis = ((Number) flags.getEarningsNewGoalsRefreshTimeout()
                                .value).intValue();
                        long seconds = intervalMillis / 1000L;
                        int millis = (int) (intervalMillis % 1000L);
                        // Java's % keeps the sign of the dividend, so a negative value needs a
                        // borrow. Example: -1500 first gives -1 s and -500 ms, and after the
                        // borrow -2 s and +500 ms, which is still -1.5 s.
                        if (millis < 0) {
                            millis += 1000;
                            seconds -= 1L;
                        }
                        // Multiplying by 1000000 turns milliseconds into nanoseconds. At most 999
                        // ms gives 999000000, which fits in an int.
                        Duration interval = Duration.ofSeconds(seconds, millis * 1000000);
                        int comparison = kotlinx.coroutines.a_2.e(elapsed.getSeconds(), interval.getSeconds());
                        Completable result;
                        // When the seconds compare equal, the nanosecond parts decide. A negative
                        // result means the timeout has not passed yet. Example: with a 90000 flag,
                        // a refresh 60 s ago is skipped, one 120 s ago loads, and exactly 90 s
                        // also loads.
                        if ((comparison == 0 ? elapsed.getNano() - interval.getNano() : comparison) < 0) {
                            // Inside the timeout the result completes at once, and nothing is
                            // fetched or stored.
                            result = CompletableEmpty.INSTANCE;
                        } else {
                            // Load errors are replaced by CommonFunctions.GOALS_LOAD_FALLBACK, so
                            // the fetch itself never fails the Completable; the store step that
                            // follows still can.
                            Single goals = ((Single) interactor.loyaltyProgramRepository.getLoyaltyPrograms()).onErrorReturn(CommonFunctions.GOALS_LOAD_FALLBACK);
                            LoyaltyProgramStore store = interactor.dormeTixRepository;
                            StoreGoalsMapper storeMapper = new StoreGoalsMapper(store, 0);
                            // The Completable finishes only after StoreGoalsMapper has handled the
                            // loaded value.
                            result = new SingleFlatMapCompletable<>(goals, storeMapper);
                        }
                        return result;
                    }
                case 27:
                    {
                        LoyaltyProgramRepository repository = (LoyaltyProgramRepository) target;
                        GoalsDetails details = (GoalsDetails) input;
                        Intrinsics.checkNotNullParameter(repository, "this$0");
                        Intrinsics.checkNotNullParameter(details, "it");
                        GoalMappers mappers = repository.goalDetailsMapper;
                        Objects.requireNonNull(mappers);
                        Iterable goalSteps = details.getGoalSteps();
                        Intrinsics.checkNotNullExpressionValue(goalSteps, "apiGoalDetails.goalSteps");
                        int stepsCapacity = CollectionUtils.collectionSizeOrDefault(goalSteps, 10);
                        ArrayList<GoalDetails.GoalStep> steps = new ArrayList<>(stepsCapacity);
                        // Each API step becomes a domain step in the same order. The reward is
                        // truncated to a long and always tagged RUB. Example: a reward of 150.9
                        // becomes 150 RUB. Current and target counts are truncated to ints.
                        for (GoalStep step : (Iterable<GoalStep>) goalSteps) {
                            Intrinsics.checkNotNullExpressionValue(step, "it");
                            Object moneyCompanion = Money.Companion;
                            Number reward = step.getReward();
                            Intrinsics.checkNotNullExpressionValue(reward, "this.reward");
                            long rewardValue = reward.longValue();
                            Money rewardMoney = new Money(rewardValue, Money.Currency.RUB);
                            Number currentValue = step.getCurrentValue();
                            Intrinsics.checkNotNullExpressionValue(currentValue, "this.currentValue");
                            int current = currentValue.intValue();
                            Number targetValue = step.getTargetValue();
                            Intrinsics.checkNotNullExpressionValue(targetValue, "this.targetValue");
                            int targetCount = targetValue.intValue();
                            steps.add(new GoalDetails.GoalStep(rewardMoney, current, targetCount));
                        }
                        // Start and end are epoch seconds, not milliseconds. A value of 3600 maps
                        // to one hour after the epoch. A missing value fails the mapping.
                        Number startsAt = details.getStartsAt();
                        Intrinsics.checkNotNullExpressionValue(startsAt, "apiGoalDetails.startsAt");
                        Instant startInstant = Instant.ofEpochSecond(startsAt.longValue());
                        Intrinsics.checkNotNullExpressionValue(startInstant, "ofEpochSecond(apiGoalDetails.startsAt)");
                        Number endsAt = details.getEndsAt();
                        Intrinsics.checkNotNullExpressionValue(endsAt, "apiGoalDetails.endsAt");
                        Instant endInstant = Instant.ofEpochSecond(endsAt.longValue());
                        Intrinsics.checkNotNullExpressionValue(endInstant, "ofEpochSecond(apiGoalDetails.endsAt)");
                        // Optional fields get defaults: a null hide flag means not hideable, and
                        // null completion days become an empty list. Reject conditions and tariffs
                        // are passed on as they are, and may be null.
                        Boolean canBeHidden = details.isCanBeHidden();
                        boolean hideable;
                        if (canBeHidden == null) {
                            hideable = false;
                        } else {
                            hideable = canBeHidden;
                        }
                        List completionDays = details.getCompletionDays();
                        if (completionDays == null) {
                            completionDays = EmptyList.INSTANCE;
                        }
                        String rejectConditions = details.getRejectConditions();
                        String tariffs = details.getTariffs();
                        GoalWorkingTimeMapper workingTimeMapper = mappers.goalWorkingTimeMapper;
                        GoalTimeInterval timeInterval = details.getTimeInterval();
                        Objects.requireNonNull(workingTimeMapper);
                        GoalDetails.WorkingInterval interval;
                        // Working hours are seconds of the day. A null interval means no time
                        // restriction. Equal start and end, including both null, means round the
                        // clock. Otherwise, for example, 28800 and 72000 give 08:00 to 20:00.
                        if (timeInterval == null) {
                            interval = GoalDetails.WorkingInterval.NotRestricted.INSTANCE;
                        } else {
                            Integer start = timeInterval.getStart();
                            Integer end = timeInterval.getEnd();
                            if (Intrinsics.areEqual(start, end)) {
                                interval = GoalDetails.WorkingInterval.Restricted.RoundTheClock.INSTANCE;
                            } else {
                                // If only one bound is null, unboxing it throws here.
                                // LocalTime.ofSecondOfDay rejects values outside 0 to 86399 with
                                // DateTimeException. An overnight pair such as 22:00 to 06:00 is
                                // passed through unchanged.
                                LocalTime startTime = LocalTime.ofSecondOfDay(start.intValue());
                                Intrinsics.checkNotNullExpressionValue(startTime, "ofSecondOfDay(start.toLong())");
                                LocalTime endTime = LocalTime.ofSecondOfDay(end.intValue());
                                Intrinsics.checkNotNullExpressionValue(endTime, "ofSecondOfDay(end.toLong())");
                                interval = new GoalDetails.WorkingInterval.Restricted.Interval(startTime, endTime);
                            }
                        }
                        GoalsDetails.PreordersEnum preorders = details.getPreorders();
                        Intrinsics.checkNotNullExpressionValue(preorders, "apiGoalDetails.preorders");
                        GoalDetails.OrderTypes types;
                        // ALL_ORDERS maps to ALL_ORDERS, ONLY_PREORDERS to PRE_ORDERS and
                        // EXCLUDE_PREORDERS to URGENT_ORDERS. An unlisted value throws.
                        switch (preorders) {
                            case ALL_ORDERS:
                                types = GoalDetails.OrderTypes.ALL_ORDERS;
                                break;
                            case ONLY_PREORDERS:
                                types = GoalDetails.OrderTypes.PRE_ORDERS;
                                break;
                            case EXCLUDE_PREORDERS:
                                types = GoalDetails.OrderTypes.URGENT_ORDERS;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        GoalAreaConditionMapper areaConditionMapper = mappers.goalAreaConditionMapper;
                        GoalAreaCondition area = details.getArea();
                        Objects.requireNonNull(areaConditionMapper);
                        GoalDetails.WorkingAreaCondition condition;
                        // A null area means orders may be anywhere. Otherwise the direction and
                        // the list of area names together form the condition.
                        if (area == null) {
                            condition = GoalDetails.WorkingAreaCondition.NoRestrictions.INSTANCE;
                        } else {
                            GoalAreaCondition.OrderDirectionEnum orderDirection = area.getOrderDirection();
                            Intrinsics.checkNotNullExpressionValue(orderDirection, "this.orderDirection");
                            GoalDetails.OrderToAreaRelationType relationType;
                            // IN means the order must end in an area, OUT that it must start in
                            // one, and ALL that either is enough.
                            switch (orderDirection) {
                                case ALL:
                                    relationType = GoalDetails.OrderToAreaRelationType.STARTS_OR_ENDS_WITHIN;
                                    break;
                                case IN:
                                    relationType = GoalDetails.OrderToAreaRelationType.ENDS_WITHIN;
                                    break;
                                case OUT:
                                    relationType = GoalDetails.OrderToAreaRelationType.STARTS_WITHIN;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            Iterable areas = area.getAreas();
                            Intrinsics.checkNotNullExpressionValue(areas, "this.areas");
                            int areasCapacity = CollectionUtils.collectionSizeOrDefault(areas, 10);
                            ArrayList<GoalDetails.Area> goalAreas = new ArrayList<>(areasCapacity);
                            // Only each area's name is kept; every name must be non-null.
                            for (GoalArea goalArea : (Iterable<GoalArea>) areas) {
                                Intrinsics.checkNotNullExpressionValue(goalArea, "it");
                                String name = goalArea.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "this.name");
                                goalAreas.add(new GoalDetails.Area(name));
                            }
                            condition = new GoalDetails.WorkingAreaCondition.OrderToAreaRelation(relationType, goalAreas);
                        }
                        Iterable additionalConditions = details.getAdditionalConditions();
                        Intrinsics.checkNotNullExpressionValue(additionalConditions, "apiGoalDetails.additionalConditions");
                        int conditionsCapacity = CollectionUtils.collectionSizeOrDefault(additionalConditions, 10);
                        ArrayList<GoalDetails.AdditionalCondition> conditions = new ArrayList<>(conditionsCapacity);
                        // Each extra condition must have an icon URL, a title and a description; a
                        // missing one fails the whole mapping.
                        for (GoalAdditionalCondition additionalCondition : (Iterable<GoalAdditionalCondition>) additionalConditions) {
                            Intrinsics.checkNotNullExpressionValue(additionalCondition, "it");
                            String iconUrl = additionalCondition.getIconUrl();
                            Intrinsics.checkNotNullExpressionValue(iconUrl, "this.iconUrl");
                            String title = additionalCondition.getTitle();
                            Intrinsics.checkNotNullExpressionValue(title, "this.title");
                            String description = additionalCondition.getDescription();
                            Intrinsics.checkNotNullExpressionValue(description, "this.description");
                            conditions.add(new GoalDetails.AdditionalCondition(iconUrl, title, description));
                        }
                        // Notes are required and passed on as the same list.
                        List<String> notes = details.getNotes();
                        Intrinsics.checkNotNullExpressionValue(notes, "apiGoalDetails.notes");
                        // The goal type comes from a separate mapper that receives the whole API
                        // object, so it can use any of its fields.
                        GoalDetails.GoalType goalType = mappers.apiToDomainGoalTypeMapper.map(details);
                        WeeklyGoal goal;
                        // The weekly goal is mapped only when the feature flag is on and the
                        // server sent one. In every other case it is null. A null flag value
                        // throws while unboxing.
                        if ((Boolean) mappers.features.getWeeklyGoalEnabled().value) {
                            WeeklyGoalMapper weeklyGoalMapper = mappers.weeklyGoalMapper;
                            GoalDetailsWeeklyGoal weeklyGoal = details.getWeeklyGoal();
                            Objects.requireNonNull(weeklyGoalMapper);
                            if (weeklyGoal == null) {
                                goal = null;
                            } else {
                                // The reward is required: its amount text and description must
                                // both be non-null.
                                GoalDetailsWeeklyGoalReward reward = weeklyGoal.getReward();
                                Intrinsics.checkNotNullExpressionValue(reward, "apiWeeklyGoal.reward");
                                String amountText = reward.getAmountText();
                                Intrinsics.checkNotNullExpressionValue(amountText, "amountText");
                                String description = reward.getDescription();
                                Intrinsics.checkNotNullExpressionValue(description, "description");
                                WeeklyGoal.Reward goalReward = new WeeklyGoal.Reward(amountText, description);
                                GoalDetailsWeeklyGoalSteps apiSteps = weeklyGoal.getSteps();
                                WeeklyGoal.Steps goalSteps1;
                                // The steps block is optional; when present, its items keep server
                                // order and each maps its status one to one.
                                if (apiSteps == null) {
                                    goalSteps1 = null;
                                } else {
                                    Iterable items = apiSteps.getItems();
                                    Intrinsics.checkNotNullExpressionValue(items, "items");
                                    int itemsCapacity = CollectionUtils.collectionSizeOrDefault(items, 10);
                                    ArrayList<WeeklyGoal.Steps.Item> stepItems = new ArrayList<>(itemsCapacity);
                                    for (GoalDetailsWeeklyGoalStepsItem item : (Iterable<GoalDetailsWeeklyGoalStepsItem>) items) {
                                        Intrinsics.checkNotNullExpressionValue(item, "it");
                                        GoalDetailsWeeklyGoalStepsItem.StatusEnum status = item.getStatus();
                                        Intrinsics.checkNotNullExpressionValue(status, "status");
                                        WeeklyGoal.Steps.Item.Status itemStatus;
                                        switch (status) {
                                            case COMPLETED:
                                                itemStatus = WeeklyGoal.Steps.Item.Status.COMPLETED;
                                                break;
                                            case IN_PROGRESS:
                                                itemStatus = WeeklyGoal.Steps.Item.Status.IN_PROGRESS;
                                                break;
                                            case FAILED:
                                                itemStatus = WeeklyGoal.Steps.Item.Status.FAILED;
                                                break;
                                            case LOCKED:
                                                itemStatus = WeeklyGoal.Steps.Item.Status.LOCKED;
                                                break;
                                            default:
                                                throw new NoWhenBranchMatchedException();
                                        }
                                        // Progress is truncated to an int. Title and value are
                                        // required for each item.
                                        Number progress = item.getProgress();
                                        Intrinsics.checkNotNullExpressionValue(progress, "progress");
                                        int progressValue = progress.intValue();
                                        String title = item.getTitle();
                                        Intrinsics.checkNotNullExpressionValue(title, "title");
                                        String value = item.getValue();
                                        Intrinsics.checkNotNullExpressionValue(value, "value");
                                        stepItems.add(new WeeklyGoal.Steps.Item(itemStatus, progressValue, title, value));
                                    }
                                    String stepsDescription = apiSteps.getDescription();
                                    goalSteps1 = new WeeklyGoal.Steps(stepItems, stepsDescription);
                                }
                                // The order rejection block is optional. When present, its counter
                                // is required, while the counter's value and the whole description
                                // may be null.
                                GoalDetailsWeeklyGoalOrderRejection orderRejection = weeklyGoal.getOrderRejection();
                                WeeklyGoal.OrderRejection rejection;
                                if (orderRejection == null) {
                                    rejection = null;
                                } else {
                                    GoalDetailsWeeklyGoalOrderRejectionCounter counter = orderRejection.getCounter();
                                    Intrinsics.checkNotNullExpressionValue(counter, "counter");
                                    GoalDetailsWeeklyGoalOrderRejectionCounter.StatusEnum status = counter.getStatus();
                                    Intrinsics.checkNotNullExpressionValue(status, "status");
                                    WeeklyGoal.OrderRejection.Counter.Status counterStatus;
                                    switch (status) {
                                        case NO_REJECTION:
                                            counterStatus = WeeklyGoal.OrderRejection.Counter.Status.NO_REJECTION;
                                            break;
                                        case IN_PROGRESS:
                                            counterStatus = WeeklyGoal.OrderRejection.Counter.Status.IN_PROGRESS;
                                            break;
                                        case FAILED:
                                            counterStatus = WeeklyGoal.OrderRejection.Counter.Status.FAILED;
                                            break;
                                        default:
                                            throw new NoWhenBranchMatchedException();
                                    }
                                    String title = counter.getTitle();
                                    Intrinsics.checkNotNullExpressionValue(title, "title");
                                    String value = counter.getValue();
                                    WeeklyGoal.OrderRejection.Counter rejectionCounter = new WeeklyGoal.OrderRejection.Counter(counterStatus,
                                            title, value);
                                    GoalDetailsWeeklyGoalOrderRejectionDescription apiDescription = orderRejection.getDescription();
                                    WeeklyGoal.OrderRejection.Description rejectionDescription;
                                    // A description, if present, needs text and a level. NORMAL
                                    // and WARNING map one to one, and any other level throws.
                                    if (apiDescription == null) {
                                        rejectionDescription = null;
                                    } else {
                                        String text = apiDescription.getText();
                                        Intrinsics.checkNotNullExpressionValue(text, "text");
                                        GoalDetailsWeeklyGoalOrderRejectionDescription.LevelEnum level = apiDescription.getLevel();
                                        Intrinsics.checkNotNullExpressionValue(level, "level");
                                        WeeklyGoal.OrderRejection.Description.Level descriptionLevel;
                                        switch (level) {
                                            case NORMAL:
                                                descriptionLevel = WeeklyGoal.OrderRejection.Description.Level.NORMAL;
                                                break;
                                            case WARNING:
                                                descriptionLevel = WeeklyGoal.OrderRejection.Description.Level.WARNING;
                                                break;
                                            default:
                                                throw new NoWhenBranchMatchedException();
                                        }
                                        rejectionDescription = new WeeklyGoal.OrderRejection.Description(text, descriptionLevel);
                                    }
                                    rejection = new WeeklyGoal.OrderRejection(rejectionCounter, rejectionDescription);
                                }
                                // The result block is optional. Its status maps one to one and its
                                // title is required, while value and description may be null.
                                GoalDetailsWeeklyGoalResult apiResult = weeklyGoal.getResult();
                                WeeklyGoal.Result goalResult;
                                if (apiResult == null) {
                                    goalResult = null;
                                } else {
                                    GoalDetailsWeeklyGoalResult.StatusEnum status = apiResult.getStatus();
                                    Intrinsics.checkNotNullExpressionValue(status, "status");
                                    WeeklyGoal.Result.Status resultStatus;
                                    switch (status) {
                                        case VERIFICATION:
                                            resultStatus = WeeklyGoal.Result.Status.VERIFICATION;
                                            break;
                                        case REWARD_RECEIVED:
                                            resultStatus = WeeklyGoal.Result.Status.REWARD_RECEIVED;
                                            break;
                                        case FAILED:
                                            resultStatus = WeeklyGoal.Result.Status.FAILED;
                                            break;
                                        default:
                                            throw new NoWhenBranchMatchedException();
                                    }
                                    String title = apiResult.getTitle();
                                    Intrinsics.checkNotNullExpressionValue(title, "title");
                                    String value = apiResult.getValue();
                                    String resultDescription = apiResult.getDescription();
                                    goalResult = new WeeklyGoal.Result(resultStatus, title, value, resultDescription);
                                }
                                // Timing is required in every weekly goal: a missing block, title
                                // or expiry flag fails the mapping.
                                GoalDetailsWeeklyGoalTiming timing = weeklyGoal.getTiming();
                                Intrinsics.checkNotNullExpressionValue(timing, "apiWeeklyGoal.timing");
                                String title = timing.getTitle();
                                Intrinsics.checkNotNullExpressionValue(title, "title");
                                Boolean isExpired = timing.isIsExpired();
                                Intrinsics.checkNotNullExpressionValue(isExpired, "isIsExpired");
                                boolean expired = isExpired;
                                WeeklyGoal.Timing goalTiming = new WeeklyGoal.Timing(title, expired);
                                goal = new WeeklyGoal(goalReward, goalSteps1, rejection, goalResult, goalTiming);
                            }
                        } else {
                            goal = null;
                        }
                        // The argument order must match the GoalDetails constructor, since several
                        // neighboring parameters share a type.
                        return new GoalDetails(steps, startInstant, endInstant, hideable, completionDays, rejectConditions, tariffs,
                                interval, types, condition, conditions, notes, goalType, goal);
                    }
                case 28:
                    {
                        SyncTriggerHandler handler = (SyncTriggerHandler) target;
                        Unit unit = (Unit) input;
                        Intrinsics.checkNotNullParameter(handler, "this$0");
                        Intrinsics.checkNotNullParameter(unit, "it");
                        // Each trigger builds a new chain. Events are delivered on the main
                        // scheduler, so the consumer, the mapper, the filter and the switchMap
                        // function all run there.
                        Observable events = handler.syncSource.observeEvents().observeOn(handler.schedulers.main());
                        // The same consumer instance is attached twice: once to every raw event
                        // and once more below, to each distinct filtered state.
                        SyncEventConsumer eventConsumer = new SyncEventConsumer(handler, 0);
                        Observable observed = events.doOnNext(eventConsumer);
                        SyncStateMapper stateMapper = new SyncStateMapper(handler);
                        ObservableMap mapped = new ObservableMap<>(observed, stateMapper);
                        SyncFilter syncFilter = new SyncFilter(handler);
                        // distinctUntilChanged sits after the filter and before the logging consumer.
                        // Repeated identical states are therefore neither logged nor restarted.
                        // switchMap drops the previous inner stream as soon as a new state
                        // arrives.
                        return new ObservableFilter<>(mapped, syncFilter).distinctUntilChanged()
                                .doOnNext(eventConsumer)
                                .switchMap(new MappingFunction(handler));
                    }
                default:
                    {
                        // Kind 29 has no case label, so its instances land here. So does any other
                        // kind value without a case.
                        PromosRepositoryImpl repository = (PromosRepositoryImpl) target;
                        SpinCityPartnersResponse response = (SpinCityPartnersResponse) input;
                        Intrinsics.checkNotNullParameter(repository, "this$0");
                        Intrinsics.checkNotNullParameter(response, "response");
                        Iterable partners = response.getPartners();
                        Intrinsics.checkNotNullExpressionValue(partners, "response.partners");
                        int capacity = CollectionUtils.collectionSizeOrDefault(partners, 10);
                        ArrayList list = new ArrayList<>(capacity);
                        // Each partner is converted by the repository's mapper, in server order.
                        // An empty partner list gives an empty result.
                        for (SpinCityPartner partner : (Iterable<SpinCityPartner>) partners) {
                            PartnerMapper partnerMapper = repository.getPartnerMapper();
                            Intrinsics.checkNotNullExpressionValue(partner, "it");
                            list.add(partnerMapper.toDomain(partner));
                        }
                        return list;
                    }
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions (e.g. from URL parsing) unchanged
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each constructor pairs one receiver type with a fixed kind. Passing a target of another type
     * under that kind would only fail later, at the cast in apply.
     */
    public DispatchFunction(AppRequiredDataRepository repository) {
        kind = 4;
        target = repository;
    }

    public DispatchFunction(SupportLogDependencies dependencies) {
        kind = 25;
        target = dependencies;
    }

    public DispatchFunction(OrderListMode orderListMode) {
        kind = 0;
        target = orderListMode;
    }

    public DispatchFunction(OrderRepository repository) {
        kind = 3;
        target = repository;
    }

    public DispatchFunction(GracefulDegradationController controller) {
        kind = 5;
        target = controller;
    }

    public DispatchFunction(OrderFilterRepository repository) {
        kind = 16;
        target = repository;
    }

    /**
     * The value 29 has no case label; apply sends it to the default branch, which handles this
     * repository type.
     */
    public DispatchFunction(PromosRepositoryImpl repository) {
        kind = 29;
        target = repository;
    }

    /**
     * The reference must outlive single calls: kind 2 reads the value the previous call stored, so
     * a fresh reference per call would always report its initial content.
     */
    public DispatchFunction(AtomicReference previousRobotType) {
        kind = 2;
        target = previousRobotType;
    }

    public DispatchFunction(FeatureTogglesMapper mapper) {
        kind = 1;
        target = mapper;
    }

    public DispatchFunction(RunInBackgroundPermissionChecker checker) {
        kind = 6;
        target = checker;
    }

    public DispatchFunction(ApplicationSettingsRepository repository) {
        kind = 17;
        target = repository;
    }

    public DispatchFunction(ChunkedPolygonMapper mapper) {
        kind = 21;
        target = mapper;
    }

    public DispatchFunction(SyncTriggerHandler handler) {
        kind = 28;
        target = handler;
    }

    public DispatchFunction(RetryOnErrorTypes retry) {
        kind = 8;
        target = retry;
    }

    public DispatchFunction(ExponentialBackoffRetry retry) {
        kind = 9;
        target = retry;
    }

    public DispatchFunction(RetryWithDelayCalculator calculator) {
        kind = 10;
        target = calculator;
    }

    public DispatchFunction(PersonalGoalsInteractor interactor) {
        kind = 26;
        target = interactor;
    }

    public DispatchFunction(DriverUserIdProvider provider) {
        kind = 11;
        target = provider;
    }

    public DispatchFunction(DriverSettingsSaver saver) {
        kind = 18;
        target = saver;
    }

    public DispatchFunction(RiderChatRepository repository) {
        kind = 12;
        target = repository;
    }

    /**
     * target is an enum constant here, not a service. It fixes which counter this instance reads.
     */
    public DispatchFunction(UnreadMessagesCounterRepository.ChatType chatType) {
        kind = 13;
        target = chatType;
    }

    public DispatchFunction(SettingsSyncController controller) {
        kind = 19;
        target = controller;
    }

    public DispatchFunction(ToggleStateMapper mapper) {
        kind = 24;
        target = mapper;
    }

    public DispatchFunction(BlockingTimestampRepository repository) {
        kind = 23;
        target = repository;
    }

    public DispatchFunction(OrderIdStatusHandler handler) {
        kind = 22;
        target = handler;
    }

    public DispatchFunction(LoyaltyProgramRepository repository) {
        kind = 27;
        target = repository;
    }

    public DispatchFunction(PermissionRequester requester) {
        kind = 7;
        target = requester;
    }

    public DispatchFunction(SuggestAlertSource source) {
        kind = 20;
        target = source;
    }

    public DispatchFunction(BillInfoHandler handler) {
        kind = 15;
        target = handler;
    }

    public DispatchFunction(ServerIssuesRepositoryImpl repository) {
        kind = 14;
        target = repository;
    }

    /**
     * Generic inference at the call site makes T a RuntimeException, so checked exceptions pass
     * through without being declared. The cast is erased at runtime and never fails. The method
     * never returns normally; its return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
