/*
 * Bundles many small one-argument mappings, used as stream and repository callbacks, into one
 * class. Each constructor stores one captured object in target and fixes kind, and apply switches
 * on kind to cast target and the input to the types that branch expects. The branches turn network
 * responses into domain models (prizes, robot state, countries, auth and SMS-code results,
 * statistics, freight contracts, resend status), build RxJava pipelines (robot polling, delivery
 * polygons, suggestion filtering, partner copy-status retries), or update shared state such as the
 * ActiveOrderState of the button reducer. Two branches build further instances: kind 20 creates a
 * kind 21 mapper and kind 22 creates a kind 23 mapper. If the constructor used does not match the
 * runtime input type, the cast fails with ClassCastException, and every throwable leaves apply
 * unchanged through sneakyThrow.
 */
package app.dispatch;

import android.location.Location;

import androidx.paging.PagingData;

import app.order.active.ActiveOrderFragment;

import app.advertising.AdvertisingIdProviderImpl;

import api.response2.ApiResponseParser;

import auth.data.AuthError;
import auth.data.AuthRepositoryImpl;

import app.auth.model.AuthRequestCodeResponse;
import app.auth.model.DriverError;

import auth.data.AuthRepository;
import auth.verification.SubmitCodeErrorCallback;

import app.model2.BottomSheetPeekData;

import app.changestatus.ActiveOrderState;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import app.common.Money;
import app.common.Optional;

import app.confirmcode.ResendCodeRepository;

import auth.verification.CountriesRepository;
import auth.verification.SubmitCodeErrorCallback;

import app.country.GetCountriesResponse;

import dashboard2.DashboardViewModel;

import dashboard.mapper.BoosterMapper;
import dashboard.mapper.ProfileMapperSet;
import dashboard.mapper.ProfileMappers;
import dashboard.mapper.TotalsMapper;

import app.dashboard.ui.CallbackDispatcher;

import documents.list.DocumentsListViewModel;

import app.ui2.FreightContract;
import app.ui2.TouchHostRegistrar;

import location.model.Location2;

import app.geo.GeoPoint2;
import app.dorrator.mapping.DorraTorMapper;

import kotlin.jvm.internal.Intrinsics;

import app.order.model.ActiveOrderLoadingState;

import loyalty.domain.LoyaltyProgramsRepositoryImpl;

import app.mappers.IndexedMapper;

import retrofit2.Response;

import app.network.errors2.NetworkErrors;

import app.order4.Order;

import api.response.GetOrderStatusResponse;
import api.response.OrderInfo;

import app.mapper.NetworkToDomainOrderMapper;
import app.mapper.OrderResponseMapper;

import ride.order.state.ChangeOrderStatusButtonModel;
import ride.order.state.ErrorState;
import ride.order.state.SheetState;
import ride.order.state.ViewState;

import app.order3.OrderStatus2;

import activeorder.presentation.OrderViewModel;

import data.delivery.DeliveryPolygonsRepository;
import data.delivery.FetchPolygons;
import delivery.polygons.PolygonsResponseMapper;

import app.runtime.dispatch.EventPredicate;

import app.partner.mapping.PartnerMapper;
import app.partner.mapping.PartnerMapperHolder;

import app.driver.profile2.DriverInitialData;

import app.promo.Partner;
import app.promo.Promo;

import signing.ResendResponse;
import signing.ResendStatus;

import app.mapper.common.ResultMapper;

import robot.RobotPolling;
import robot.RobotPollingCallback;

import robot.mapper.ChatRules;

import robot.state.DestinationAddress;
import robot.state.DestinationRobotState;
import robot.state.FullRobotState;
import robot.state.HomeAddress;
import robot.state.HomeRobotState;
import robot.state.QuavaTecRobotState;
import robot.state.RobotBelriNexInfo;
import robot.state.RobotType2;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.internal.operators.completable.CompletableFromPublisher;
import io.reactivex.internal.operators.flowable.FlowableError;


import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.operators.maybe.MaybeJust;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableFilter;

import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;

import rxutils.RxIntervals;

import sms.state.SubmitSmsCodeResponse;

import app.smscode.SmsCodeViewModel;

import app.driver.model.Progress;
import app.driver.model.StatisticsPeriod;

import org.threeten.bp.OffsetDateTime;

import app.usecase.ModelStringOperation;

import util.MathUtils;

import ru.zennomex.api.v2.model.Booster;
import ru.zennomex.api.v2.model.Pagination;
import ru.zennomex.api.v2.model.PersonalGoals;
import ru.zennomex.api.v2.model.Statistic;
import ru.zennomex.api.v2.model.Totals;
import ru.zennomex.api.v2.model.WeekPagination;
import ru.zennomex.api.v2.model.WeekStatistic;
import ru.zennomex.api.v3.model.AuthErrorResponse;
import ru.zennomex.api.v3.model.AuthResponse;
import ru.zennomex.api.v3.model.ConfirmationCodeResponse;
import ru.zennomex.api.v3.model.Country;
import ru.zennomex.api.v3.model.DeliveryPolygons;
import ru.zennomex.api.v3.model.ErrorResponse;
import ru.zennomex.api.v3.model.FreightContractResponse;
import ru.zennomex.api.v3.model.DorraTorResponse;
import ru.zennomex.api.v3.model.PartnerDialogSubmitResponse;
import ru.zennomex.api.v3.model.BelriNexBucketPosition;
import ru.zennomex.api.v3.model.ResponseRobotDestination;
import ru.zennomex.api.v3.model.ResponseRobotQuavaTec;
import ru.zennomex.api.v3.model.RobotDestinationAddress;
import ru.zennomex.api.v3.model.RobotHome;
import ru.zennomex.api.v3.model.RobotHomeAddress;
import ru.zennomex.api.v3.model.RobotBelriNex;
import ru.zennomex.api.v3.model.RobotBelriNexDetails;
import ru.zennomex.api.v3.model.RobotResponse;
import ru.zennomex.api.v3.model.SpinCityPartner;
import ru.zennomex.api.v3.model.SpinCityPrizeResponse;
import ru.zennomex.api.v3.model.SubmitCodeErrorResponse;
import ru.zennomex.api.v3.model.SubmitCodeResponse;
import ru.zennomex.driver.core.network.exceptions.TooManyRequestsException;
import ru.zennomex.driver.data.suggest.api.model.SuggestPresentationModel;
import ru.zennomex.driver.data.suggest.api.model.SuggestType;
import ru.zennomex.driver.feature.partners.data.PartnersRepositoryImpl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

/**
 * Shared mapping function; the constructor overload used selects which mapping {@link #apply} performs.
 */
public final class DispatchFunction implements oj.i_2 {
    /**
     * Chooses the branch that apply runs. Being final, it is set once by the constructor and never
     * changes afterwards. Values 0 to 28 have their own case. Kind 29, and any other value without
     * a case, runs the default branch.
     */
    public final int kind;
    /**
     * The object captured at construction. Its runtime type must match the cast in the selected
     * branch; for example, kind 2 expects a ChatRules and kind 7 a List of points. Some branches
     * change it: kind 10 offers into the queue, kind 11 updates the ActiveOrderState, and kind 29
     * increments the handler's retryCount.
     */
    public final Object target;

    /**
     * Casts target and the input to the types of the selected branch and returns that branch's
     * result. The result can be a domain object, an Observable, Flowable or Completable, a
     * Boolean, or an Optional. In most branches the Intrinsics checks reject null arguments before
     * any other work.
     */
    @Override
    public final Object apply(Object object) {
        // Wraps every branch so that the checked Exception thrown by kinds 12, 14 and 15 can leave
        // apply, which declares no checked exceptions.
        try {
            switch (kind) {
                case 0:
                    {
                        // Kind 0 turns a prize response into a Promo, using the partner mapper
                        // held by the repository's prize mapper.
                        PrizesRepositoryImpl prizesRepositoryImpl = (PrizesRepositoryImpl) target;
                        SpinCityPrizeResponse spinCityPrizeResponse = (SpinCityPrizeResponse) object;
                        Intrinsics.checkNotNullParameter(prizesRepositoryImpl, "this$0");
                        Intrinsics.checkNotNullParameter(spinCityPrizeResponse, "it");
                        PartnerMapperHolder prizeMapper = prizesRepositoryImpl.getPrizeMapper();
                        // getPrizeMapper must not return null. requireNonNull throws
                        // NullPointerException before any field of the response is read.
                        Objects.requireNonNull(prizeMapper);
                        Promo promo;
                        // The promo-code prize is tested first. A response that carries both a
                        // promo-code prize and a common prize therefore becomes a PromoCode, and
                        // the common prize is ignored.
                        if (spinCityPrizeResponse.getPromoCodePrize() != null) {
                            PartnerMapper partnerMapper = prizeMapper.partnerMapper;
                            SpinCityPartner partner = spinCityPrizeResponse.getPartner();
                            Intrinsics.checkNotNullExpressionValue(partner, "partner");
                            Partner domainPartner = partnerMapper.toDomain(partner);
                            String description = spinCityPrizeResponse.getPromoCodePrize().getDescription();
                            String promoCode = spinCityPrizeResponse.getPromoCodePrize().getPromoCode();
                            // Only the promo code must be non-null here. The description and
                            // activationLink are not checked in this branch and are passed on as
                            // read.
                            Intrinsics.checkNotNullExpressionValue(promoCode, "promoCodePrize.promoCode");
                            String activationLink = spinCityPrizeResponse.getPromoCodePrize().getActivationLink();
                            promo = new Promo.PromoCode(domainPartner, description, promoCode, activationLink);
                        } else {
                            // A response with neither a promo-code prize nor a common prize fails
                            // with IllegalArgumentException instead of producing a Promo.
                            if (spinCityPrizeResponse.getCommonPrize() == null) {
                                throw new IllegalArgumentException("Ответ не содержит ни один из известных типов подарка");
                            }
                            PartnerMapper partnerMapper = prizeMapper.partnerMapper;
                            SpinCityPartner partner = spinCityPrizeResponse.getPartner();
                            Intrinsics.checkNotNullExpressionValue(partner, "partner");
                            Partner domainPartner = partnerMapper.toDomain(partner);
                            String description = spinCityPrizeResponse.getCommonPrize().getDescription();
                            promo = new Promo.Simple(domainPartner, description);
                        }
                        return promo;
                    }
                case 1:
                    {
                        // Kind 1 replaces whatever source it is given with a fresh polling
                        // interval bound to the RobotPolling's computation scheduler.
                        RobotPolling robotPolling = (RobotPolling) target;
                        Observable observable = (Observable) object;
                        Intrinsics.checkNotNullParameter(robotPolling, "this$0");
                        Intrinsics.checkNotNullParameter(observable, "it");
                        // This overload of Observable.interval waits one full period before the
                        // first tick. Ticks therefore arrive 20, 40 and 60 seconds after
                        // subscription, and so on, timed on the computation scheduler.
                        Observable interval = Observable.interval(20L, TimeUnit.SECONDS, robotPolling.schedulerProvider.computation());
                        // Each tick runs a RobotPollingCallback, built from the polling object and
                        // the value 1, before the tick value goes downstream.
                        RobotPollingCallback callback = new RobotPollingCallback(robotPolling, 1);
                        return interval.doOnNext(callback);
                    }
                case 2:
                    {
                        // Kind 2 builds a FullRobotState from a robot response. It covers the
                        // mode, the home and destination settings, the queue information and the
                        // QuavaTec flag, and falls back to defaults where blocks are missing.
                        ChatRules chatRules = (ChatRules) target;
                        RobotResponse robotResponse = (RobotResponse) object;
                        Objects.requireNonNull(chatRules);
                        Intrinsics.checkNotNullParameter(robotResponse, "robotResponse");
                        RobotResponse.ModeEnum mode = robotResponse.getMode();
                        // The mode must be present; a null mode fails here, before any other block
                        // is read.
                        Intrinsics.checkNotNullExpressionValue(mode, "robotResponse.mode");
                        RobotType2 robotType;
                        // Maps response modes to robot types: WORKING becomes REQUIRED,
                        // NOT_WORKING becomes OFF, and the rest keep their names. A ModeEnum
                        // constant not listed here throws NoWhenBranchMatchedException, so a new
                        // server mode needs its own case.
                        switch (mode) {
                            case WORKING:
                                robotType = RobotType2.REQUIRED;
                                break;
                            case NOT_WORKING:
                                robotType = RobotType2.OFF;
                                break;
                            case PORT_QUEUE:
                                robotType = RobotType2.PORT_QUEUE;
                                break;
                            case HOME:
                                robotType = RobotType2.HOME;
                                break;
                            case DESTINATION:
                                robotType = RobotType2.DESTINATION;
                                break;
                            case HOT_ORDERS:
                                robotType = RobotType2.HOT_ORDERS;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        RobotHome home = robotResponse.getHome();
                        RobotHomeAddress homeAddress;
                        if (home == null) {
                            homeAddress = null;
                        } else {
                            homeAddress = home.getAddress();
                        }
                        HomeRobotState homeState;
                        // Home state falls back to the DEFAULT of HomeRobotState when the home
                        // block or its address is missing. In that case the rules and the
                        // editable-since time are not read at all.
                        if (homeAddress == null) {
                            HomeRobotState.Companion companion = HomeRobotState.Companion;
                            homeState = HomeRobotState.Companion.getDEFAULT();
                        } else {
                            Object companion = HomeRobotState.Companion;
                            HomeAddress address;
                            if (home == null) {
                                address = HomeAddress.Unavailable.INSTANCE;
                            } else {
                                RobotHomeAddress robotHomeAddress = home.getAddress();
                                if (robotHomeAddress == null) {
                                    address = HomeAddress.Unavailable.INSTANCE;
                                } else {
                                    // The address text must be non-null. The coordinates come from
                                    // the same address object, and together they form an Available
                                    // home address.
                                    String text = robotHomeAddress.getText();
                                    Intrinsics.checkNotNullExpressionValue(text, "address.text");
                                    double latitude = robotHomeAddress.getLatitude().floatValue();
                                    double longitude = robotHomeAddress.getLongitude().floatValue();
                                    Location2 point = new Location2(latitude, longitude, false);
                                    address = new HomeAddress.Available(text, point);
                                }
                            }
                            org.threeten.bp.Instant editableSince = homeAddress.getEditableSince();
                            // A missing editable-since time becomes Instant.MIN.
                            if (editableSince == null) {
                                editableSince = org.threeten.bp.Instant.MIN;
                            }
                            Intrinsics.checkNotNullExpressionValue(editableSince, "homeAddress.editableSince ?: OffsetDateTime.MIN");
                            // The home rules are not checked and may be null when passed to
                            // HomeRobotState.
                            String rules = home.getRules();
                            homeState = new HomeRobotState(address, editableSince, rules);
                        }
                        ResponseRobotDestination destination = robotResponse.getDestination();
                        DestinationRobotState destinationState;
                        // With no destination block, the state is DestinationRobotState.DEFAULT.
                        // With a block but no address, the address becomes Unavailable and only
                        // the rules are kept.
                        if (destination == null) {
                            DestinationRobotState.Companion companion = DestinationRobotState.Companion;
                            destinationState = DestinationRobotState.DEFAULT;
                        } else {
                            RobotDestinationAddress destinationAddress = destination.getAddress();
                            DestinationAddress address;
                            if (destinationAddress == null) {
                                address = DestinationAddress.Unavailable.INSTANCE;
                            } else {
                                String title = destinationAddress.getTitle();
                                String subtitle = destinationAddress.getSubtitle();
                                String locality = destinationAddress.getLocality();
                                double latitude = destinationAddress.getLatitude().doubleValue();
                                double longitude = destinationAddress.getLongitude().doubleValue();
                                Location2 point = new Location2(latitude, longitude, false);
                                // Locality and title must be non-null, and the subtitle may be
                                // null. The checks run after the Location2 is built, so a missing
                                // locality still fails before the Available address exists.
                                Intrinsics.checkNotNullExpressionValue(locality, "locality");
                                Intrinsics.checkNotNullExpressionValue(title, "title");
                                address = new DestinationAddress.Available(locality, title, subtitle, point);
                            }
                            String rules = destination.getRules();
                            destinationState = new DestinationRobotState(address, rules);
                        }
                        ResponseRobotQuavaTec quavaTec = robotResponse.getQuavaTec();
                        boolean quavaTecAvailable;
                        Boolean available;
                        // The QuavaTec flag counts as true only when the block exists and its flag
                        // is non-null and true. A missing block or a null flag both give false.
                        if (quavaTec != null && (available = quavaTec.isAvailable()) != null) {
                            quavaTecAvailable = available;
                        } else {
                            quavaTecAvailable = false;
                        }
                        QuavaTecRobotState quavaTecState = new QuavaTecRobotState(quavaTecAvailable);
                        RobotBelriNex belriNex = robotResponse.getBelriNex();
                        // Unlike home and destination, the BelriNex block is required. A response
                        // without it fails here instead of falling back to a default.
                        Intrinsics.checkNotNullExpressionValue(belriNex, "robotResponse.belriNex");
                        RobotBelriNexDetails details = belriNex.getQueue();
                        String portName;
                        // The port name becomes an empty string when the queue or its portName is
                        // missing, so RobotBelriNexInfo always receives a non-null name.
                        if (details == null || (portName = details.getPortName()) == null) {
                            portName = "";
                        }
                        RobotBelriNexDetails queueDetails = belriNex.getQueue();
                        List positions;
                        Iterable buckets;
                        // Each bucket becomes one BelriNexPosition in the same order. For example,
                        // buckets named "A" at position "3" and "B" at position "7" give two
                        // entries in that order. Bucket names and positions must be non-null.
                        if (queueDetails != null && (buckets = queueDetails.getBuckets()) != null) {
                            int size = CollectionsKt.collectionSizeOrDefault(buckets, 10);
                            ArrayList mappedPositions = new ArrayList<>(size);
                            positions = mappedPositions;
                            for (BelriNexBucketPosition bucket : (Iterable<BelriNexBucketPosition>) buckets) {
                                String name = bucket.getName();
                                Intrinsics.checkNotNullExpressionValue(name, "it.name");
                                String position = bucket.getPosition();
                                Intrinsics.checkNotNullExpressionValue(position, "it.position");
                                mappedPositions.add(new RobotBelriNexInfo.BelriNexPosition(name, position));
                            }
                        } else {
                            positions = null;
                        }
                        // A missing queue or a missing bucket list gives an empty list, never
                        // null. Callers can iterate the positions without a null check.
                        List queuePositions = positions == null ? EmptyList.INSTANCE : positions;
                        RobotBelriNexInfo belriNexInfo = new RobotBelriNexInfo(portName, queuePositions);
                        return new FullRobotState(robotType, homeState, destinationState, belriNexInfo, quavaTecState);
                    }
                case 3:
                    {
                        // Kind 3 always returns the id of the captured order. The incoming Order
                        // is only null-checked, so every element maps to the same key.
                        Order order = (Order) target;
                        Order other = (Order) object;
                        Intrinsics.checkNotNullParameter(order, "$order");
                        Intrinsics.checkNotNullParameter(other, "it");
                        return order.getId();
                    }
                case 4:
                    // Kind 4 hands the OrderInfo straight to the captured mapper, with no null
                    // check in this branch.
                    return ((NetworkToDomainOrderMapper) target).apply((OrderInfo) object);
                case 5:
                    // Kind 5 hands the status response straight to the captured mapper, with no
                    // null check in this branch.
                    return ((OrderResponseMapper) target).apply((GetOrderStatusResponse) object);
                case 6:
                    {
                        OrderStatus2 orderStatus2 = (OrderStatus2) target;
                        Boolean bool = (Boolean) object;
                        Intrinsics.checkNotNullParameter(orderStatus2, "$activeOrderStatus");
                        Intrinsics.checkNotNullParameter(bool, "autoStart");
                        // Gives true only when the autoStart flag is set and the captured status
                        // is ON_WAY or MAKE_REFUND. For example, true with ON_WAY gives true,
                        // false with ON_WAY gives false, and true with any other status gives
                        // false.
                        return bool && (orderStatus2 == OrderStatus2.ON_WAY || orderStatus2 == OrderStatus2.MAKE_REFUND);
                    }
                case 7:
                    {
                        List destinationPoints = (List) target;
                        Location location = (Location) object;
                        Intrinsics.checkNotNullParameter(destinationPoints, "$destinationPoints");
                        Intrinsics.checkNotNullParameter(location, "it");
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        // Puts the current device location in front of the captured destination
                        // list as a GeoPoint2. For example, destinations [B, C] with a fix at
                        // (55.7, 37.6) become [(55.7, 37.6), B, C]. The list comes from
                        // CollectionsKt.plus as a new list, and the captured list is not modified.
                        return CollectionsKt.plus(MathUtils.listOf(new GeoPoint2(latitude, longitude)), destinationPoints);
                    }
                case 8:
                    {
                        OrderViewModel orderViewModel = (OrderViewModel) target;
                        SheetState.SheetOrderIdChanged activeOrderUiInitiated = (SheetState.SheetOrderIdChanged) object;
                        Intrinsics.checkNotNullParameter(orderViewModel, "this$0");
                        Intrinsics.checkNotNullParameter(activeOrderUiInitiated, "activeOrderUiInitiated");
                        // The navigator-mode flag is stored in lastNavigatedId before the fetch
                        // request is built, so anything that reads it while the request runs
                        // already sees the new value.
                        orderViewModel.getLastNavigatedId().set(activeOrderUiInitiated.getStartInNavigatorMode());
                        // Returns whatever fetchRequest yields for the order id and the
                        // navigator-mode flag of the same event.
                        return orderViewModel.getOrderFeatures().fetchRequest(activeOrderUiInitiated.getOrderId(), activeOrderUiInitiated.getStartInNavigatorMode());
                    }
                case 9:
                    // Kind 9 runs the captured operation on the incoming string and returns its
                    // result, with no null checks in this branch.
                    return ((ModelStringOperation) target).execute((String) object);
                case 10:
                    {
                        // Kind 10 records a collapse decision for each peek-data emission and
                        // passes only the sheet type downstream.
                        LinkedList linkedList = (LinkedList) target;
                        BottomSheetPeekData bottomSheetPeekData = (BottomSheetPeekData) object;
                        int stable = ActiveOrderFragment.STABLE;
                        Intrinsics.checkNotNullParameter(linkedList, "$shouldCollapseQueue");
                        Intrinsics.checkNotNullParameter(bottomSheetPeekData, "peekData");
                        // One entry is offered per emission, in emission order. A consumer that
                        // polls the queue gets the collapse flags first-in, first-out, matching
                        // the order of the types emitted below.
                        linkedList.offer(bottomSheetPeekData.shouldCollapseOnChange);
                        return bottomSheetPeekData.type;
                    }
                case 11:
                    {
                        // Kind 11 reduces ViewState events into the change-status button model. It
                        // keeps the last model and the flags in the shared ActiveOrderState, so
                        // results depend on the order of events already seen.
                        ActiveOrderState state = (ActiveOrderState) target;
                        ViewState event = (ViewState) object;
                        Objects.requireNonNull(state);
                        Intrinsics.checkNotNullParameter(event, "event");
                        ChangeOrderStatusButtonModel model;
                        if (event instanceof ViewState.Result) {
                            ViewState.Result result = (ViewState.Result) event;
                            // Success builds a fresh model from the ErrorState resources. The
                            // loading flag and the two visibility flags come from state stored by
                            // earlier Loading, Enabled and Disabled events.
                            if (result instanceof ViewState.Result.Success) {
                                ErrorState value = ((ViewState.Result.Success) result).getValue();
                                int titleRes = value.titleRes;
                                int backgroundRes = value.backgroundRes;
                                int iconRes = value.iconRes;
                                ActiveOrderLoadingState loadingState = state.getOrderStatusModel();
                                // With no Loading event stored yet, the loading flag defaults to
                                // false. Likewise, a null change-enabled or slide-visible flag
                                // defaults to false in the next lines.
                                boolean isLoading = loadingState == null ? false : loadingState.isLoading;
                                boolean isSwipe = value.isSwipe;
                                OrderStatus2 orderStatus = value.orderStatus;
                                Boolean isChangeEnabled = state.isChangeEnabled();
                                boolean changeEnabled = isChangeEnabled == null ? false : isChangeEnabled.booleanValue();
                                Boolean isSlideVisible = state.isSlideVisible();
                                boolean slideVisible = isSlideVisible == null ? false : isSlideVisible.booleanValue();
                                // The fifth argument is passed as true, the same position the Idle
                                // branch sets to true. The eighth and ninth arguments take the
                                // stored change-enabled and slide-visible flags.
                                model = new ChangeOrderStatusButtonModel(backgroundRes, iconRes, titleRes, isLoading, true, isSwipe, orderStatus, changeEnabled, slideVisible);
                            } else {
                                if (!(result instanceof ViewState.Result.Failure)) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                // Failure keeps the current model. If there is none,
                                // ChangeOrderStatusButtonModel.DEFAULT is used and, being
                                // non-null, is stored as the order below.
                                model = state.getOrder();
                                if (model == null) {
                                    model = ChangeOrderStatusButtonModel.DEFAULT;
                                }
                            }
                        } else if (event instanceof ViewState.Enabled) {
                            // Enabled stores its value with setSlideVisible and writes it as the
                            // last copy argument, the one read back by isButtonEnabled. A later
                            // Success rebuilds from the same stored flag.
                            ViewState.Enabled enabled = (ViewState.Enabled) event;
                            state.setSlideVisible(enabled.getValue());
                            ChangeOrderStatusButtonModel current = state.getOrder();
                            if (current != null) {
                                model = current.copy(current.getBackgroundRes(), current.getIconRes(), current.getLabelRes(), current.getInProgress(), current.getDropToInitialState(), current.getPlayChangeOrderStatusAnimation(), current.getStatus(), current.isButtonVisible(), enabled.getValue());
                            } else {
                                model = null;
                            }
                        } else if (event instanceof ViewState.Disabled) {
                            // Disabled stores its value with setChangeEnabled and writes it as the
                            // eighth copy argument, the one read back by isButtonVisible. Without
                            // a current model, the flag is still stored and the result is empty.
                            ViewState.Disabled disabled = (ViewState.Disabled) event;
                            state.setChangeEnabled(disabled.getValue());
                            ChangeOrderStatusButtonModel current = state.getOrder();
                            if (current != null) {
                                model = current.copy(current.getBackgroundRes(), current.getIconRes(), current.getLabelRes(), current.getInProgress(), current.getDropToInitialState(), current.getPlayChangeOrderStatusAnimation(), current.getStatus(), disabled.getValue(), current.isButtonEnabled());
                            } else {
                                model = null;
                            }
                        } else if (Intrinsics.areEqual(event, ViewState.Idle.INSTANCE)) {
                            // Idle keeps everything except the fifth copy argument, which becomes
                            // true. The value is read back through getDropToInitialState.
                            ChangeOrderStatusButtonModel current = state.getOrder();
                            if (current != null) {
                                model = current.copy(current.getBackgroundRes(), current.getIconRes(), current.getLabelRes(), current.getInProgress(), true, current.getPlayChangeOrderStatusAnimation(), current.getStatus(), current.isButtonVisible(), current.isButtonEnabled());
                            } else {
                                model = null;
                            }
                        } else {
                            // Every ViewState handled here is Result, Enabled, Disabled, Idle or
                            // Loading. A new subtype falls into this check and throws
                            // NoWhenBranchMatchedException.
                            if (!(event instanceof ViewState.Loading)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            ActiveOrderLoadingState activeOrderLoadingState = ((ViewState.Loading) event).getLoadingState();
                            // The loading state is stored before the check below, so later Success
                            // events see it even when this event produces no model.
                            state.setOrderStatusModel(activeOrderLoadingState);
                            ChangeOrderStatusButtonModel current;
                            // When delayToOrderUpdate is set, the order is not read and the result
                            // is empty. Otherwise, isLoading true gives inProgress true and
                            // dropToInitialState false, and isLoading false gives the opposite. In
                            // both cases the status animation is switched off.
                            if (!activeOrderLoadingState.delayToOrderUpdate && (current = state.getOrder()) != null) {
                                boolean isLoading = activeOrderLoadingState.isLoading;
                                model = current.copy(current.getBackgroundRes(), current.getIconRes(), current.getLabelRes(), isLoading, !isLoading, false, current.getStatus(), current.isButtonVisible(), current.isButtonEnabled());
                            } else {
                                model = null;
                            }
                        }
                        // Only a non-null model replaces the stored order. An empty result leaves
                        // the previous model in place for the next event.
                        if (model == null) {
                            model = null;
                        } else {
                            state.setOrder(model);
                        }
                        // The result is always an Optional, holding null when no model could be
                        // derived, so the event is never simply dropped.
                        return new Optional<>(model);
                    }
                case 12:
                    {
                        // Kind 12 turns a countries response into a GetCountriesResponse. On
                        // success it fills the list, and on failure it fills the error.
                        CountriesRepository countriesRepository = (CountriesRepository) target;
                        Response response = (Response) object;
                        Intrinsics.checkNotNullParameter(countriesRepository, "this$0");
                        Intrinsics.checkNotNullParameter(response, "it");
                        GetCountriesResponse countriesResponse;
                        // Retrofit's isSuccessful is true for HTTP status codes 200 to 299. Any
                        // other code takes the error-body path.
                        if (response.isSuccessful()) {
                            Iterable body = (List) response.body();
                            if (body == null) {
                                // A successful response with an empty body throws a checked
                                // Exception. sneakyThrow passes it on from apply unwrapped.
                                throw new Exception("Failed to parse SubmitCodeResponse body");
                            }
                            int size = CollectionsKt.collectionSizeOrDefault(body, 10);
                            ArrayList<app.country.Country> countries = new ArrayList<>(size);
                            for (Country country : (Iterable<Country>) body) {
                                String name = country.getName();
                                String code = country.getCode();
                                String flag = country.getFlag();
                                Integer phoneCode = country.getPhoneCode();
                                Integer position = country.getPosition();
                                // Each country needs a code, a flag, a name, a phone code and a
                                // position. One null field fails the whole list, not just that
                                // country.
                                Intrinsics.checkNotNullExpressionValue(code, "code");
                                Intrinsics.checkNotNullExpressionValue(flag, "flag");
                                Intrinsics.checkNotNullExpressionValue(name, "name");
                                Intrinsics.checkNotNullExpressionValue(phoneCode, "phoneCode");
                                int phoneCodeValue = phoneCode;
                                Intrinsics.checkNotNullExpressionValue(position, "position");
                                int positionValue = position;
                                // The domain Country takes code, flag, name, phone code and
                                // position in that order, which differs from the order the getters
                                // are read above.
                                countries.add(new app.country.Country(code, flag, name, phoneCodeValue, positionValue));
                            }
                            countriesResponse = new GetCountriesResponse(countries, null);
                        } else {
                            ApiResponseParser parser = countriesRepository.getResponseHandler();
                            Type type = ErrorResponse.class;
                            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Submi\u2026eErrorResponse>() {}.type");
                            // The error body is parsed as ErrorResponse by the repository's
                            // response handler. A null result throws a checked Exception instead
                            // of producing an empty error.
                            ErrorResponse errorResponse = (ErrorResponse) parser.parse(response, type);
                            if (errorResponse == null) {
                                throw new Exception("Failed to parse SubmitCodeErrorResponse exception");
                            }
                            Number code = errorResponse.getCode();
                            Intrinsics.checkNotNullExpressionValue(code, "error.code");
                            int codeValue = code.intValue();
                            String message = errorResponse.getMessage();
                            Intrinsics.checkNotNullExpressionValue(message, "error.message");
                            // The error code is converted with intValue, and code and message must
                            // both be non-null before the DriverError is built.
                            DriverError driverError = new DriverError(codeValue, message);
                            countriesResponse = new GetCountriesResponse(null, driverError);
                        }
                        return countriesResponse;
                    }
                case 13:
                    {
                        AdvertisingIdProviderImpl advertisingIdProviderImpl = (AdvertisingIdProviderImpl) target;
                        String str = (String) object;
                        Intrinsics.checkNotNullParameter(advertisingIdProviderImpl, "this$0");
                        Intrinsics.checkNotNullParameter(str, "advertisingId");
                        // Kind 13 saves the received advertising id in the provider's cache and
                        // returns whatever saveAdvertisingId returns.
                        return advertisingIdProviderImpl.getGoogleAdvertisementIdCache().saveAdvertisingId(str);
                    }
                case 14:
                    {
                        // Kind 14 maps an auth code-request response to an AuthRequestCodeResponse
                        // that carries the next-code time and, on failure, a DriverError.
                        AuthRepositoryImpl authRepositoryImpl = (AuthRepositoryImpl) target;
                        Response response = (Response) object;
                        Intrinsics.checkNotNullParameter(authRepositoryImpl, "this$0");
                        Intrinsics.checkNotNullParameter(response, "it");
                        AuthRequestCodeResponse authRequestCodeResponse;
                        if (response.isSuccessful()) {
                            AuthResponse body = (AuthResponse) response.body();
                            if (body == null) {
                                throw new Exception("Failed to parse AuthResponse body");
                            }
                            // On success, nextCodeTime must be present, and the result carries no
                            // error.
                            Number nextCodeTime = body.getNextCodeTime();
                            Intrinsics.checkNotNullExpressionValue(nextCodeTime, "responseBody.nextCodeTime");
                            long nextCodeTimeValue = nextCodeTime.longValue();
                            authRequestCodeResponse = new AuthRequestCodeResponse(nextCodeTimeValue, null);
                        } else {
                            ApiResponseParser parser = authRepositoryImpl.getResponseHandler();
                            Type type = new AuthError().getType();
                            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<AuthErrorResponse>() {}.type");
                            // Failure bodies are parsed with the type supplied by AuthError. A
                            // body that fails to parse throws a checked Exception.
                            AuthErrorResponse authErrorResponse = (AuthErrorResponse) parser.parse(response, type);
                            if (authErrorResponse == null) {
                                throw new Exception("Failed to parse AuthErrorResponse exception");
                            }
                            Long nextCodeTime = authErrorResponse.getNextCodeTime();
                            // A missing nextCodeTime in an error body becomes 0. For example, an
                            // error with no time, code 5 and message M gives
                            // AuthRequestCodeResponse(0, DriverError(5, M)).
                            long nextCodeTimeValue = nextCodeTime == null ? 0L : nextCodeTime.longValue();
                            // The nested error object is dereferenced directly, and its code and
                            // message must be non-null.
                            Number code = authErrorResponse.getError().getCode();
                            Intrinsics.checkNotNullExpressionValue(code, "error.error.code");
                            int codeValue = code.intValue();
                            String message = authErrorResponse.getError().getMessage();
                            Intrinsics.checkNotNullExpressionValue(message, "error.error.message");
                            DriverError driverError = new DriverError(codeValue, message);
                            authRequestCodeResponse = new AuthRequestCodeResponse(nextCodeTimeValue, driverError);
                        }
                        return authRequestCodeResponse;
                    }
                case 15:
                    {
                        // Kind 15 maps an SMS-code submit response to a SubmitSmsCodeResponse: a
                        // token on success, and the remaining tries plus an error on failure.
                        AuthRepository authRepository = (AuthRepository) target;
                        Response response = (Response) object;
                        Intrinsics.checkNotNullParameter(authRepository, "this$0");
                        Intrinsics.checkNotNullParameter(response, "it");
                        SubmitSmsCodeResponse submitSmsCodeResponse;
                        if (response.isSuccessful()) {
                            SubmitCodeResponse body = (SubmitCodeResponse) response.body();
                            if (body == null) {
                                throw new Exception("Failed to parse SubmitCodeResponse body");
                            }
                            // The token is not checked and may reach SubmitSmsCodeResponse as
                            // null.
                            String token = body.getToken();
                            submitSmsCodeResponse = new SubmitSmsCodeResponse(token, null, null);
                        } else {
                            // The error path casts the captured repository to AuthRepositoryImpl
                            // to get its response handler. The target must be that class at run
                            // time, or this line throws ClassCastException.
                            ApiResponseParser parser = ((AuthRepositoryImpl) authRepository).getResponseHandler();
                            Type type = new SubmitCodeErrorCallback().getType();
                            Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<Submi\u2026eErrorResponse>() {}.type");
                            SubmitCodeErrorResponse submitCodeErrorResponse = (SubmitCodeErrorResponse) parser.parse(response, type);
                            if (submitCodeErrorResponse == null) {
                                throw new Exception("Failed to parse SubmitCodeErrorResponse exception");
                            }
                            // tryCountLeft may be null and is passed on unchanged. The code and
                            // message must be present.
                            Integer tryCountLeft = submitCodeErrorResponse.getTryCountLeft();
                            Number code = submitCodeErrorResponse.getError().getCode();
                            Intrinsics.checkNotNullExpressionValue(code, "error.error.code");
                            int codeValue = code.intValue();
                            String message = submitCodeErrorResponse.getError().getMessage();
                            Intrinsics.checkNotNullExpressionValue(message, "error.error.message");
                            DriverError driverError = new DriverError(codeValue, message);
                            submitSmsCodeResponse = new SubmitSmsCodeResponse(null, tryCountLeft, driverError);
                        }
                        return submitSmsCodeResponse;
                    }
                case 16:
                    {
                        // Kind 16 uses the incoming DriverInitialData only for the null check. The
                        // returned value comes from applyTo on the view model's features.
                        SmsCodeViewModel smsCodeViewModel = (SmsCodeViewModel) target;
                        DriverInitialData driverInitialData = (DriverInitialData) object;
                        Intrinsics.checkNotNullParameter(smsCodeViewModel, "this$0");
                        Intrinsics.checkNotNullParameter(driverInitialData, "it");
                        return smsCodeViewModel.getFeatures().applyTo();
                    }
                case 17:
                    {
                        // Kind 17 builds the monthly statistics. It maps the totals and boosters,
                        // turns each pagination entry into a MonthPage, and maps personal goals
                        // when they are present.
                        ProfileMappers profileMappers = (ProfileMappers) target;
                        Statistic statistic = (Statistic) object;
                        Objects.requireNonNull(profileMappers);
                        Intrinsics.checkNotNullParameter(statistic, "statistic");
                        TotalsMapper totalsMapper = profileMappers.getTotalsMapper();
                        Totals totals = statistic.getTotals();
                        Intrinsics.checkNotNullExpressionValue(totals, "statistic.totals");
                        app.driver.model.Totals map = totalsMapper.map(totals);
                        Iterable boosters = statistic.getBoosters();
                        List list3;
                        // A missing booster list becomes an empty list. Each booster goes through
                        // the BoosterMapper in server order.
                        if (boosters == null) {
                            list3 = null;
                        } else {
                            int size = CollectionsKt.collectionSizeOrDefault(boosters, 10);
                            ArrayList arrayList3 = new ArrayList<>(size);
                            list3 = arrayList3;
                            for (Booster booster : (Iterable<Booster>) boosters) {
                                BoosterMapper boosterMapper = profileMappers.getBoosterMapper();
                                Intrinsics.checkNotNullExpressionValue(booster, "it");
                                arrayList3.add(boosterMapper.map(booster));
                            }
                        }
                        if (list3 == null) {
                            list3 = EmptyList.INSTANCE;
                        }
                        List pagination = statistic.getPagination();
                        Intrinsics.checkNotNullExpressionValue(pagination, "statistic.pagination");
                        // asReversed gives a reversed view of the pagination, so the last server
                        // page comes first. For example, pages numbered 1, 2, 3 become MonthPages
                        // 3, 2, 1.
                        List reversedPages = CollectionsKt.asReversed(pagination);
                        int pageCount = CollectionsKt.collectionSizeOrDefault(reversedPages, 10);
                        ArrayList<StatisticsPeriod.ByMonths.MonthPage> arrayList = new ArrayList<>(pageCount);
                        for (Pagination page : (List<Pagination>) reversedPages) {
                            Intrinsics.checkNotNullExpressionValue(page, "it");
                            Number number = page.getNumber();
                            Intrinsics.checkNotNullExpressionValue(number, "number");
                            int intValue = number.intValue();
                            Number from = page.getFrom();
                            Intrinsics.checkNotNullExpressionValue(from, "from");
                            long fromSeconds = from.longValue();
                            TimeUnit timeUnit = TimeUnit.SECONDS;
                            // The page bounds arrive in seconds and are turned into milliseconds
                            // for Date. For example, from = 1700000000 becomes a Date of
                            // 1700000000000 ms.
                            long fromMillis = timeUnit.toMillis(fromSeconds);
                            Date date2 = new Date(fromMillis);
                            Number to = page.getTo();
                            Intrinsics.checkNotNullExpressionValue(to, "to");
                            long toMillis = timeUnit.toMillis(to.longValue());
                            Date date = new Date(toMillis);
                            Object companion = Money.Companion;
                            Number pageTotals = page.getTotals();
                            Intrinsics.checkNotNullExpressionValue(pageTotals, "totals");
                            long totalsValue = pageTotals.longValue();
                            // Page totals are wrapped as Money in RUB, with the long value passed
                            // unchanged.
                            Money money = new Money(totalsValue, Money.Currency.RUB);
                            arrayList.add(new StatisticsPeriod.ByMonths.MonthPage(intValue, date2, date, money));
                        }
                        PersonalGoals personalGoals = statistic.getPersonalGoals();
                        // Personal goals are optional. A missing block gives null, and the goals
                        // mapper is not called.
                        Progress.Finished monthsPersonalGoals = personalGoals == null ? null : profileMappers.getPersonalGoalsMapper().map(personalGoals);
                        return new StatisticsPeriod.ByMonths(map, list3, arrayList, monthsPersonalGoals);
                    }
                case 18:
                    {
                        // Kind 18 builds the weekly statistics the same way as kind 17. The
                        // difference is that each week page carries a list of totals instead of a
                        // single total.
                        ProfileMapperSet profileMapperSet = (ProfileMapperSet) target;
                        WeekStatistic weekStatistic = (WeekStatistic) object;
                        Objects.requireNonNull(profileMapperSet);
                        Intrinsics.checkNotNullParameter(weekStatistic, "statistic");
                        TotalsMapper totalsMapper = profileMapperSet.getTotalsMapper();
                        Totals totals = weekStatistic.getTotals();
                        Intrinsics.checkNotNullExpressionValue(totals, "statistic.totals");
                        app.driver.model.Totals map = totalsMapper.map(totals);
                        Iterable boosters = weekStatistic.getBoosters();
                        List list2;
                        if (boosters == null) {
                            list2 = null;
                        } else {
                            int size = CollectionsKt.collectionSizeOrDefault(boosters, 10);
                            ArrayList arrayList2 = new ArrayList<>(size);
                            list2 = arrayList2;
                            for (Booster booster : (Iterable<Booster>) boosters) {
                                BoosterMapper boosterMapper = profileMapperSet.getBoosterMapper();
                                Intrinsics.checkNotNullExpressionValue(booster, "it");
                                arrayList2.add(boosterMapper.map(booster));
                            }
                        }
                        if (list2 == null) {
                            list2 = EmptyList.INSTANCE;
                        }
                        List pagination = weekStatistic.getPagination();
                        Intrinsics.checkNotNullExpressionValue(pagination, "statistic.pagination");
                        List reversedPages = CollectionsKt.asReversed(pagination);
                        int pageCount = CollectionsKt.collectionSizeOrDefault(reversedPages, 10);
                        ArrayList<StatisticsPeriod.ByWeeks.WeekPage> arrayList = new ArrayList<>(pageCount);
                        for (WeekPagination page : (List<WeekPagination>) reversedPages) {
                            Intrinsics.checkNotNullExpressionValue(page, "it");
                            Number number = page.getNumber();
                            Intrinsics.checkNotNullExpressionValue(number, "number");
                            int intValue4 = number.intValue();
                            Number from = page.getFrom();
                            Intrinsics.checkNotNullExpressionValue(from, "from");
                            long fromSeconds = from.longValue();
                            TimeUnit timeUnit = TimeUnit.SECONDS;
                            long fromMillis = timeUnit.toMillis(fromSeconds);
                            Date date2 = new Date(fromMillis);
                            Number to = page.getTo();
                            Intrinsics.checkNotNullExpressionValue(to, "to");
                            long toMillis = timeUnit.toMillis(to.longValue());
                            Date date = new Date(toMillis);
                            List totalsList = page.getTotals();
                            Intrinsics.checkNotNullExpressionValue(totalsList, "totals");
                            // Each week's totals list is reversed as well. For example, totals
                            // [100, 200, 300] become Money values 300, 200, 100 in RUB.
                            List reversedTotals = CollectionsKt.asReversed(totalsList);
                            int totalsCount = CollectionsKt.collectionSizeOrDefault(reversedTotals, 10);
                            ArrayList<Money> arrayList22 = new ArrayList<>(totalsCount);
                            for (Long total : (List<Long>) reversedTotals) {
                                Object companion = Money.Companion;
                                Intrinsics.checkNotNullExpressionValue(total, "it");
                                long totalValue = total;
                                arrayList22.add(new Money(totalValue, Money.Currency.RUB));
                            }
                            arrayList.add(new StatisticsPeriod.ByWeeks.WeekPage(intValue4, date2, date, arrayList22));
                        }
                        PersonalGoals personalGoals = weekStatistic.getPersonalGoals();
                        // As with the monthly statistics, missing personal goals give null for the
                        // finished progress.
                        Progress.Finished finished = personalGoals == null ? null : profileMapperSet.getPersonalGoalsMapper().map(personalGoals);
                        return new StatisticsPeriod.ByWeeks(map, list2, arrayList, finished);
                    }
                case 19:
                    {
                        LoyaltyProgramsRepositoryImpl loyaltyProgramsRepositoryImpl = (LoyaltyProgramsRepositoryImpl) target;
                        List list = (List) object;
                        // Kind 19 applies the unread-goals use case to the incoming list, with no
                        // null checks in this branch.
                        return loyaltyProgramsRepositoryImpl.getApplyUnreadGoalsUseCase().execute(list);
                    }
                case 20:
                    {
                        DashboardViewModel dashboardViewModel = (DashboardViewModel) target;
                        SuggestPresentationModel suggestPresentationModel = (SuggestPresentationModel) object;
                        Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
                        Intrinsics.checkNotNullParameter(suggestPresentationModel, "model");
                        Observable result;
                        // Only GEO_MINIMAL_SUGGEST suggestions depend on the driver's order state.
                        // All other suggestion types pass through unchanged as a one-item
                        // Observable.
                        if (suggestPresentationModel.getSuggestModel().getType() == SuggestType.GEO_MINIMAL_SUGGEST) {
                            Single isDriverOnOrder = dashboardViewModel.isDriverOnOrderUseCase.isEnabled();
                            // The nested mapper uses the SuggestPresentationModel constructor, so
                            // it runs kind 21 with this suggestion captured.
                            DispatchFunction onOrderMapper = new DispatchFunction(suggestPresentationModel);
                            Objects.requireNonNull(isDriverOnOrder);
                            // SingleFlatMapObservable subscribes to the on-order check and
                            // switches to the Observable that kind 21 returns for its single
                            // Boolean.
                            result = new SingleFlatMapObservable<>(isDriverOnOrder, onOrderMapper);
                        } else {
                            result = Observable.just(suggestPresentationModel);
                        }
                        return result;
                    }
                case 21:
                    {
                        SuggestPresentationModel suggestPresentationModel = (SuggestPresentationModel) target;
                        Boolean boolean1 = (Boolean) object;
                        Intrinsics.checkNotNullParameter(suggestPresentationModel, "$model");
                        Intrinsics.checkNotNullParameter(boolean1, "onOrder");
                        // While the driver is on an order, the suggestion is dropped as an empty
                        // Observable. Otherwise it is emitted once.
                        return boolean1.booleanValue() ? ObservableEmpty.INSTANCE : Observable.just(suggestPresentationModel);
                    }
                case 22:
                    {
                        DeliveryPolygonsRepository deliveryPolygonsRepository = (DeliveryPolygonsRepository) target;
                        Unit unit = (Unit) object;
                        DeliveryPolygons emptyPolygons = DeliveryPolygonsRepository.EMPTY_POLYGONS;
                        Intrinsics.checkNotNullParameter(deliveryPolygonsRepository, "this$0");
                        Intrinsics.checkNotNullParameter(unit, "it");
                        // Observable.just captures the repository's polygons field as it is when
                        // this mapping runs. The cached value is emitted first, even if the field
                        // changes later.
                        Observable cached = Observable.just(deliveryPolygonsRepository.polygons);
                        TimeUnit seconds = TimeUnit.SECONDS;
                        Scheduler computation = deliveryPolygonsRepository.schedulerProvider.computation();
                        Intrinsics.checkNotNullExpressionValue(computation, "schedulerProvider.computation()");
                        // concatWith subscribes to the repeating fetch only after the cached item
                        // completes. Fetched results always follow the cached one, driven by
                        // RxIntervals.repeatEvery with 0, 60 seconds, the computation scheduler
                        // and a FetchPolygons task.
                        Observable withUpdates = cached.concatWith(RxIntervals.repeatEvery(0L, 60L, seconds, computation, new FetchPolygons(deliveryPolygonsRepository)));
                        EventPredicate predicate = EventPredicate.DELIVERY_POLYGONS_LOADED;
                        // Items are filtered by the DELIVERY_POLYGONS_LOADED predicate before
                        // deduplication. distinctUntilChanged then drops an item whose
                        // deliveryHashMapper key equals that of the previous item that passed.
                        Observable filtered = new ObservableFilter<>(withUpdates, predicate).distinctUntilChanged(IndexedMapper.deliveryHashMapper);
                        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(deliveryPolygonsRepository);
                        // The CallbackDispatcher side effect runs once per distinct item, before
                        // mapping. subscribeOn moves the subscription, and so the cached emission,
                        // to the io scheduler.
                        Observable subscribed = filtered.doOnNext(callbackDispatcher).subscribeOn(deliveryPolygonsRepository.schedulerProvider.io());
                        PolygonsResponseMapper polygonsResponseMapper = deliveryPolygonsRepository.polygonsResponseMapper;
                        // The PolygonsResponseMapper constructor selects kind 23, which turns each
                        // DeliveryPolygons into a List.
                        return subscribed.map(new DispatchFunction(polygonsResponseMapper));
                    }
                case 23:
                    {
                        PolygonsResponseMapper polygonsResponseMapper = (PolygonsResponseMapper) target;
                        DeliveryPolygons deliveryPolygons = (DeliveryPolygons) object;
                        DeliveryPolygons emptyPolygons = DeliveryPolygonsRepository.EMPTY_POLYGONS;
                        Intrinsics.checkNotNullParameter(polygonsResponseMapper, "$tmp0");
                        // Kind 23 invokes the captured mapper and casts its result to List. The
                        // polygons argument itself is not null-checked here.
                        return (List) polygonsResponseMapper.invoke(deliveryPolygons);
                    }
                case 24:
                    {
                        DocumentsListViewModel documentsListViewModel = (DocumentsListViewModel) target;
                        PagingData pagingData = (PagingData) object;
                        Intrinsics.checkNotNullParameter(documentsListViewModel, "this$0");
                        Intrinsics.checkNotNullParameter(pagingData, "it");
                        // Kind 24 passes each PagingData through the view model's
                        // grouped-documents use case and returns the transformed paging data.
                        return documentsListViewModel.getGetGroupedDocumentsListUseCase().transformPaging(pagingData);
                    }
                case 25:
                    {
                        ResendCodeRepository resendCodeRepository = (ResendCodeRepository) target;
                        ConfirmationCodeResponse confirmationCodeResponse = (ConfirmationCodeResponse) object;
                        Intrinsics.checkNotNullParameter(resendCodeRepository, "this$0");
                        Intrinsics.checkNotNullParameter(confirmationCodeResponse, "it");
                        // The resendCodeMapper field must be set, or requireNonNull throws. The
                        // response is then mapped directly in this branch.
                        Objects.requireNonNull(resendCodeRepository.resendCodeMapper);
                        Number allowNextCodeAfter = confirmationCodeResponse.getAllowNextCodeAfter();
                        Intrinsics.checkNotNullExpressionValue(allowNextCodeAfter, "response.allowNextCodeAfter");
                        // allowNextCodeAfter must be present and is converted with intValue before
                        // it goes into ResendResponse.
                        int intValue3 = allowNextCodeAfter.intValue();
                        ConfirmationCodeResponse.StatusEnum status = confirmationCodeResponse.getStatus();
                        // Only MAX_ATTEMPTS_REACHED gives MAX_ATTEMPTS_REACHED. A null status
                        // or any other status counts as SUCCESS.
                        ResendStatus resendStatus = status == ConfirmationCodeResponse.StatusEnum.MAX_ATTEMPTS_REACHED
                                ? ResendStatus.MAX_ATTEMPTS_REACHED : ResendStatus.SUCCESS;
                        return new ResendResponse(intValue3, resendStatus);
                    }
                case 26:
                    {
                        TouchHostRegistrar freightContractMapper = (TouchHostRegistrar) target;
                        FreightContractResponse freightContractResponse = (FreightContractResponse) object;
                        Objects.requireNonNull(freightContractMapper);
                        Intrinsics.checkNotNullParameter(freightContractResponse, "networkContract");
                        String freightRulesUrl = freightContractResponse.getFreightRulesUrl();
                        // The empty string is the fallback for every missing text field. The same
                        // variable is finally reused to hold the assigned date.
                        String str = "";
                        if (freightRulesUrl == null) {
                            freightRulesUrl = str;
                        }
                        String orderNumber = freightContractResponse.getOrderNumber();
                        if (orderNumber == null) {
                            orderNumber = str;
                        }
                        String riderId = freightContractResponse.getRiderId();
                        if (riderId == null) {
                            riderId = str;
                        }
                        List<String> routePoints = freightContractResponse.getRoutePoints();
                        // Route points are the only required field. A missing list fails here,
                        // while every missing string becomes empty.
                        Intrinsics.checkNotNullExpressionValue(routePoints, "networkContract.routePoints");
                        String vehicleType = freightContractResponse.getVehicleType();
                        if (vehicleType == null) {
                            vehicleType = str;
                        }
                        String tariff = freightContractResponse.getTariff();
                        if (tariff == null) {
                            tariff = str;
                        }
                        String orderTime = freightContractResponse.getOrderTime();
                        if (orderTime == null) {
                            orderTime = str;
                        }
                        String orderDate = freightContractResponse.getOrderDate();
                        if (orderDate == null) {
                            orderDate = str;
                        }
                        String paymentMethod = freightContractResponse.getPaymentMethod();
                        if (paymentMethod == null) {
                            paymentMethod = str;
                        }
                        String price = freightContractResponse.getPrice();
                        if (price == null) {
                            price = str;
                        }
                        String partnerName = freightContractResponse.getPartnerName();
                        if (partnerName == null) {
                            partnerName = str;
                        }
                        String driverId = freightContractResponse.getDriverId();
                        if (driverId == null) {
                            driverId = str;
                        }
                        String authorisedRepresentative = freightContractResponse.getAuthorisedRepresentative();
                        if (authorisedRepresentative == null) {
                            authorisedRepresentative = str;
                        }
                        String carModel = freightContractResponse.getCarModel();
                        if (carModel == null) {
                            carModel = str;
                        }
                        String carNumber = freightContractResponse.getCarNumber();
                        if (carNumber == null) {
                            carNumber = str;
                        }
                        String assignedTime = freightContractResponse.getAssignedTime();
                        if (assignedTime == null) {
                            assignedTime = str;
                        }
                        String assignedDate = freightContractResponse.getAssignedDate();
                        // str is overwritten only at this point, so it must stay the last fallback
                        // use. A field defaulted to str after this line would get the assigned
                        // date instead of an empty string.
                        if (assignedDate != null) {
                            str = assignedDate;
                        }
                        // Argument order follows the reads above, with the assigned date (or the
                        // empty string) last.
                        return new FreightContract(freightRulesUrl, orderNumber, riderId, routePoints, vehicleType, tariff, orderTime, orderDate, paymentMethod, price, partnerName, driverId, authorisedRepresentative, carModel, carNumber, assignedTime, str);
                    }
                case 27:
                    // Kind 27 hands the response straight to the captured mapper, with no null
                    // check in this branch.
                    return ((DorraTorMapper) target).map((DorraTorResponse) object);
                case 28:
                    {
                        PartnersRepositoryImpl partnersRepositoryImpl = (PartnersRepositoryImpl) target;
                        PartnerDialogSubmitResponse partnerDialogSubmitResponse = (PartnerDialogSubmitResponse) object;
                        Intrinsics.checkNotNullParameter(partnersRepositoryImpl, "this$0");
                        Intrinsics.checkNotNullParameter(partnerDialogSubmitResponse, "it");
                        // Kind 28 asks the partners API for the copy status of the driver from the
                        // submit response, and turns the result into a Completable through
                        // ResultMapper.toCopyResult.
                        Completable completion = partnersRepositoryImpl.partnersApi.getCopyStatus(partnerDialogSubmitResponse.getDriverId()).flatMapCompletable((io.reactivex.functions.Function) ResultMapper.toCopyResult);
                        // A new handler is made for each submit response, so its retry state
                        // starts fresh for each call to this branch.
                        PartnersRepositoryImpl.RetryCounterErrorHandler retryHandler = new PartnersRepositoryImpl.RetryCounterErrorHandler();
                        // retryWhen passes the error stream to the handler. The Completable is
                        // resubscribed whenever the handler's Flowable emits, and fails when that
                        // Flowable fails.
                        Flowable retried = completion.toFlowable().retryWhen(errors -> retryHandler.apply(lj.g_2.of(errors)));
                        // Wraps the retried Flowable back into a Completable, so callers see
                        // completion or the final error.
                        return new CompletableFromPublisher<>(retried);
                    }
                default:
                    {
                        // Kind 29 and any unlisted kind: decides how to react to one failure of
                        // the partner copy-status call. Each path returns a Flowable signal.
                        PartnersRepositoryImpl.RetryCounterErrorHandler retryCounterErrorHandler = (PartnersRepositoryImpl.RetryCounterErrorHandler) target;
                        Throwable throwable = (Throwable) object;
                        Objects.requireNonNull(retryCounterErrorHandler);
                        // A TooManyRequestsException with a retry delay waits exactly that long,
                        // and the retry counter is not incremented. The same exception without a
                        // delay goes on to the checks below.
                        if (throwable instanceof TooManyRequestsException) {
                            Integer retryAfterSec = ((TooManyRequestsException) throwable).retryAfterSec;
                            if (retryAfterSec != null) {
                                // For example, retryAfterSec = 30 gives a Flowable that emits once
                                // after 30 seconds.
                                return Flowable.timer(retryAfterSec.intValue(), TimeUnit.SECONDS);
                            }
                        }
                        Flowable<Long> retrySignal;
                        // Errors classed as graceful degradation give a Flowable that only signals
                        // the same throwable, so this path emits nothing before failing.
                        if (NetworkErrors.isGracefulDegradation(throwable)) {
                            int bufferSize = Flowable.bufferSize();
                            java.util.concurrent.Callable<Throwable> errorSupplier = Functions.justCallable(throwable);
                            retrySignal = new FlowableError<>(errorSupplier);
                        } else {
                            // Every other error increments the shared retryCount and waits 5
                            // seconds before emitting once.
                            retryCounterErrorHandler.retryCount.incrementAndGet();
                            retrySignal = Flowable.timer(5L, TimeUnit.SECONDS);
                        }
                        return retrySignal;
                    }
            }
        } catch (Throwable throwable) {
            // sneakyThrow itself throws, so this throw is never reached. It only tells the
            // compiler that the catch block ends here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Each constructor fixes kind for one target type. Java picks the overload from the argument's
     * compile-time type, so a value must be typed as the intended class at the call site.
     */
    public DispatchFunction(ModelStringOperation target) {
        kind = 9;
        this.target = target;
    }

    public DispatchFunction(ActiveOrderState target) {
        kind = 11;
        this.target = target;
    }

    public DispatchFunction(DeliveryPolygonsRepository target) {
        kind = 22;
        this.target = target;
    }

    public DispatchFunction(PolygonsResponseMapper target) {
        kind = 23;
        this.target = target;
    }

    public DispatchFunction(SmsCodeViewModel target) {
        kind = 16;
        this.target = target;
    }

    public DispatchFunction(PrizesRepositoryImpl target) {
        kind = 0;
        this.target = target;
    }

    /**
     * LinkedList is more specific than List, so an argument typed LinkedList picks this kind 10
     * overload. The same object typed as List would pick kind 7.
     */
    public DispatchFunction(LinkedList target) {
        kind = 10;
        this.target = target;
    }

    /**
     * Chosen for a target whose static type is List, which kind 7 treats as the destination points
     * to prefix with the current location.
     */
    public DispatchFunction(List target) {
        kind = 7;
        this.target = target;
    }

    public DispatchFunction(DashboardViewModel target) {
        kind = 20;
        this.target = target;
    }

    public DispatchFunction(AdvertisingIdProviderImpl target) {
        kind = 13;
        this.target = target;
    }

    public DispatchFunction(TouchHostRegistrar target) {
        kind = 26;
        this.target = target;
    }

    public DispatchFunction(ProfileMappers target) {
        kind = 17;
        this.target = target;
    }

    public DispatchFunction(ProfileMapperSet target) {
        kind = 18;
        this.target = target;
    }

    public DispatchFunction(DocumentsListViewModel target) {
        kind = 24;
        this.target = target;
    }

    public DispatchFunction(OrderStatus2 target) {
        kind = 6;
        this.target = target;
    }

    public DispatchFunction(RobotPolling target) {
        kind = 1;
        this.target = target;
    }

    public DispatchFunction(Order target) {
        kind = 3;
        this.target = target;
    }

    /**
     * An argument typed AuthRepositoryImpl picks kind 14, while one typed AuthRepository picks
     * kind 15. The static type at the call site decides, not the runtime class.
     */
    public DispatchFunction(AuthRepositoryImpl target) {
        kind = 14;
        this.target = target;
    }

    public DispatchFunction(SuggestPresentationModel target) {
        kind = 21;
        this.target = target;
    }

    /**
     * Kind 29 has no case of its own and runs the default branch of apply.
     */
    public DispatchFunction(PartnersRepositoryImpl.RetryCounterErrorHandler target) {
        kind = 29;
        this.target = target;
    }

    public DispatchFunction(PartnersRepositoryImpl target) {
        kind = 28;
        this.target = target;
    }

    public DispatchFunction(ChatRules target) {
        kind = 2;
        this.target = target;
    }

    public DispatchFunction(OrderViewModel target) {
        kind = 8;
        this.target = target;
    }

    public DispatchFunction(ResendCodeRepository target) {
        kind = 25;
        this.target = target;
    }

    public DispatchFunction(DorraTorMapper target) {
        kind = 27;
        this.target = target;
    }

    public DispatchFunction(AuthRepository target) {
        kind = 15;
        this.target = target;
    }

    public DispatchFunction(NetworkToDomainOrderMapper target) {
        kind = 4;
        this.target = target;
    }

    public DispatchFunction(OrderResponseMapper target) {
        kind = 5;
        this.target = target;
    }

    public DispatchFunction(CountriesRepository target) {
        kind = 12;
        this.target = target;
    }

    public DispatchFunction(LoyaltyProgramsRepositoryImpl target) {
        kind = 19;
        this.target = target;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs. At the call site T
        // is inferred as RuntimeException, which lets checked throwables pass through undeclared
        // and unwrapped.
        throw (T) thrown;
    }
}
