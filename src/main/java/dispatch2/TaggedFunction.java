/*
 * Packs thirty unrelated one-argument transformations into a single function object. Each
 * constructor stores a fixed integer tag and the object that transformation needs. apply(input)
 * switches on that tag, casts the stored target and the incoming value to the types that branch
 * expects, and returns a mapped value, an Optional, or a further reactive source built from the
 * target's collaborators. Tags 0 to 28 have their own case, and tag 29, set by the MappersBundle
 * constructor, falls to the default branch. Because the casts are unchecked, callers must feed the
 * input type matching the constructor they used. Any throwable raised inside apply leaves
 * unchanged through rethrow, checked exceptions included.
 */
package dispatch2;

import android.location.Location;
import android.util.Base64;

import api.logs.BillApi;
import api.response.GetTaximeterResponse;
import api.response2.ApiResponseParser;
import activeorder.data.ActiveOrderStatusUseCase;
import activeorder.data.GetActiveDestinationMarkersImpl;
import activeorder.data.GetActiveOrderGeoEventsUseCaseImpl;
import activeorder.data.GetActiveOrderRouteDestinationsUseCaseImpl;
import activeorder.data.PickUpPointFloatingMessageUseCaseImpl;
import activeorder.data.PickUpPointFunction;
import analytics4.Tracker;
import app.api.model.LocationState;
import app.auth.model.AuthRequestCodeResponse;
import app.auth.model.DriverError;
import app.background.BackgroundCallable;
import blocking.BlockingCarData;
import app.blocking3.ProfileCarsSource;
import app.blocking4.CarBlockingStateUseCase;
import camera.CallbackDispatcher;
import app.callbacks4.PhotoUploadViewModel;
import app.camera5.FileHashCalculator;
import app.changestatus.CancelOrderAvailabilityUseCase;
import app.common.Money;
import app.common.Optional;
import app.country.Country;
import app.country.GetCountriesResponse;
import country.list.CountryListProvider;
import app.dashboard.heatmap.OrderHistoryCancelReasonsEvent;
import dashboard.mapper.BoosterMapper;
import dashboard.mapper.MappersBundle;
import dashboard.mapper.PriorityLevelMapper;
import dashboard.mapper.RecentOrderMapper;
import dashboard.mapper.TotalsMapper;
import app.data.repository.DriverProfileRepositoryImpl;
import app.diagnostics2.ResultMapper;
import app.diagnostics2.SwitchedFunction;
import app.dispatch.DispatchFunction;
import app.dispatch.PrizesRepositoryImpl;
import app.driver.model.DatedAmount;
import app.driver.model.DriverProfile;
import app.driver.model.Goal;
import app.driver.model.OrderGroup;
import app.driver.model.OrderPeriod;
import app.driver.model.Progress;
import app.driver.model.Order2;
import app.driver.model.Session;
import app.driver.model.StatisticsPeriod;
import app.driverstatus.DriverStatusMapper;
import app.map.visibility.ValueMapper;
import app.mapper.TaximeterResponseMapper;
import app.mapper.common.MapperFunction;
import app.mappers.IndexedMapper;

import app.order.availability.OrderAvailabilityRepository;
import app.order.model.GetOrderStatusData;
import app.order.model.OrderWaitRequestEntity;
import app.order.model.RegularOnWayPaidWaitTimer;
import app.order3.OrderStatus2;
import app.order4.ActiveOrder;
import app.order4.Order;
import app.order4.OrderTaximeter;
import app.order4.PaidWaitTime;
import app.order4.PickUpTaximeter;
import app.order4.RiderPickupInfo;
import app.orders.api.BillInfoHolder;
import app.orders4.OrdersRepository;
import app.phone.CountryPhoneUseCase;
import app.profile.model.ProfileState;
import app.promo.PrizesProgress;
import robot.RobotPolling;
import app.session.wiring.ActionRunnable;
import app.smscode.SmsCodeViewModel;
import app.ui.util.UiHelpers;
import app.waypoint.DeliveryInfoB2C;
import app.waypoint.DeliveryItem;
import app.waypoint.DeliveryItemStatus;
import auth.data.AuthError;
import auth.data.AuthRepositoryImpl;
import yg.BillInfoHandler;
import driver.session.CallbackResponseMapper;
import driver.session.ResponseHandler;
import retry.RetryUtils;
import robotstatus.RobotStatusUpdater;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import lj.o_2;
import lj.w_2;

import mk.q_2;

import oj.i_2;

import ru.zennomex.api.v2.model.Booster;
import ru.zennomex.api.v2.model.DriverStatusResponse;
import ru.zennomex.api.v2.model.GoalStep;
import ru.zennomex.api.v2.model.Pagination;
import ru.zennomex.api.v2.model.PersonalGoals;
import ru.zennomex.api.v2.model.Statistic;
import ru.zennomex.api.v2.model.Totals;
import ru.zennomex.api.v3.model.AccountMoney;
import ru.zennomex.api.v3.model.AuthErrorResponse;
import ru.zennomex.api.v3.model.AuthResponse;
import ru.zennomex.api.v3.model.Avatar;
import ru.zennomex.api.v3.model.CarBlockStatusResponse;
import ru.zennomex.api.v3.model.Motivation;
import ru.zennomex.api.v3.model.OrdersHistoryResult;
import ru.zennomex.api.v3.model.PriorityLevel;
import ru.zennomex.api.v3.model.Profile;
import ru.zennomex.api.v3.model.RecentOrder;
import ru.zennomex.api.v3.model.RecentOrdersPerDay;
import ru.zennomex.api.v3.model.SpinCityProgressResponse;
import ru.zennomex.driver.api.data.SetTokenStatusData;
import ru.zennomex.driver.api.request.GetBillInfoRequest;
import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderRouteRepositoryImpl;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderRouteLambda;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderTaximeterRepository;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.StringMatchPredicate;
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModel;
import ru.zennomex.driver.type.ResponseType;

import retrofit2.Response;

import wk.j_2;

import xj.l0_2;
import xj.p0_2;
import xj.v_2;

import yj.k_2;

/**
 * Both fields are final and set once in a constructor, so an instance runs the same branch for its
 * whole life. Which branch runs is decided by which constructor overload the call site resolves
 * to.
 */
public final class TaggedFunction implements i_2 {
   /**
    * Only the constructors assign this, with values 0 to 29, and no two constructors share a
    * value. Adding a target type means adding a constructor with an unused tag and a matching case
    * in apply; a tag with no case ends up in the default branch and is treated as a MappersBundle.
    */
   public final int tag;
   /**
    * Held as Object and cast back in apply according to tag. The cast is correct only because each
    * tag value is paired with exactly one constructor parameter type.
    */
   public final Object target;

   public TaggedFunction(OrdersRepository target) {
      this.tag = 0;
      this.target = target;
   }

   public TaggedFunction(BillInfoHolder target) {
      this.tag = 1;
      this.target = target;
   }

   public TaggedFunction(AuthRepositoryImpl target) {
      this.tag = 20;
      this.target = target;
   }

   public TaggedFunction(TaximeterResponseMapper target) {
      this.tag = 10;
      this.target = target;
   }

   public TaggedFunction(GetActiveOrderGeoEventsUseCaseImpl target) {
      this.tag = 11;
      this.target = target;
   }

   public TaggedFunction(ActiveOrderStatusUseCase target) {
      this.tag = 12;
      this.target = target;
   }

   /**
    * Case 12 builds instances of this tag itself, one per paid wait. The price read in case 13 is
    * therefore the one from the taximeter that started that timer.
    */
   public TaggedFunction(PaidWaitTime target) {
      this.tag = 13;
      this.target = target;
   }

   public TaggedFunction(GetActiveOrderRouteDestinationsUseCaseImpl target) {
      this.tag = 14;
      this.target = target;
   }

   public TaggedFunction(GetActiveDestinationMarkersImpl target) {
      this.tag = 15;
      this.target = target;
   }

   public TaggedFunction(PickUpPointFloatingMessageUseCaseImpl target) {
      this.tag = 16;
      this.target = target;
   }

   public TaggedFunction(CancelOrderAvailabilityUseCase target) {
      this.tag = 17;
      this.target = target;
   }

   public TaggedFunction(CountryListProvider target) {
      this.tag = 18;
      this.target = target;
   }

   public TaggedFunction(CountryPhoneUseCase target) {
      this.tag = 19;
      this.target = target;
   }

   public TaggedFunction(SmsCodeViewModel target) {
      this.tag = 21;
      this.target = target;
   }

   public TaggedFunction(ProfileCarsSource target) {
      this.tag = 22;
      this.target = target;
   }

   public TaggedFunction(DriverStatusMapper target) {
      this.tag = 23;
      this.target = target;
   }

   public TaggedFunction(CarBlockingStateUseCase target) {
      this.tag = 24;
      this.target = target;
   }

   public TaggedFunction(OrderAvailabilityRepository target) {
      this.tag = 25;
      this.target = target;
   }

   public TaggedFunction(PhotoUploadViewModel target) {
      this.tag = 26;
      this.target = target;
   }

   public TaggedFunction(DriverProfileRepositoryImpl target) {
      this.tag = 27;
      this.target = target;
   }

   public TaggedFunction(RecentOrderMapper target) {
      this.tag = 28;
      this.target = target;
   }

   public TaggedFunction(MappersBundle target) {
      this.tag = 29;
      this.target = target;
   }

   /**
    * Case 8 copies this entity's order id and start flag into each LocationState passed to apply.
    */
   public TaggedFunction(OrderWaitRequestEntity target) {
      this.tag = 8;
      this.target = target;
   }

   public TaggedFunction(OrderTaximeterRepository target) {
      this.tag = 9;
      this.target = target;
   }

   /**
    * Tag 5 ignores its input entirely and calls this Function0 again on each apply.
    */
   public TaggedFunction(kotlin.jvm.functions.Function0 target) {
      this.tag = 5;
      this.target = target;
   }

   /**
    * Case 6 uses this order as the base copy and takes the changing status fields from the input.
    */
   public TaggedFunction(Order target) {
      this.tag = 6;
      this.target = target;
   }

   public TaggedFunction(ActiveOrderRouteRepositoryImpl target) {
      this.tag = 7;
      this.target = target;
   }

   public TaggedFunction(PrizesRepositoryImpl target) {
      this.tag = 2;
      this.target = target;
   }

   public TaggedFunction(RobotStatusUpdater target) {
      this.tag = 3;
      this.target = target;
   }

   public TaggedFunction(RobotPolling target) {
      this.tag = 4;
      this.target = target;
   }

   /**
    * Casts target and input according to tag and returns whatever that branch builds. The result
    * type differs from tag to tag: a plain model, an Optional, or a reactive source, so the
    * consumer must match the constructor it used.
    */
   @Override
   public final Object apply(Object input) {
      // The whole switch sits in one try, so a throwable from any branch goes through rethrow;
      // nothing is caught and swallowed.
      try {
         switch(this.tag) {
         case 0:
            // Input is the Boolean the upstream emits; it is forwarded unchanged as observeOrders'
            // argument.
            return ((OrdersRepository)this.target).observeOrders((Boolean)input);
         case 1: {
            BillInfoHolder holder = (BillInfoHolder)this.target;
            ActiveOrder activeOrder = (ActiveOrder)input;
            j_2.e(holder, "this$0");
            j_2.e(activeOrder, "activeOrder");
            OrderTaximeter taximeter = activeOrder.getOrderTaximeter();
            // An active order without a taximeter has no computed price to bill, so this throws
            // instead of building a request. rethrow passes the IllegalStateException out of
            // apply.
            if(taximeter == null) {
               throw new IllegalStateException("Taximeter must not be null");
            }
            BillInfoHandler handler = holder.handler;
            String orderId = activeOrder.getOrder().getId();
            // The taximeter's calculated order price is what travels on as the bill number.
            int billNumber = taximeter.getCalculatedOrderPrice();
            // Fails with NullPointerException when the holder has no handler, before any request
            // is assembled.
            Objects.requireNonNull(handler);
            j_2.e(orderId, "orderId");
            // The request object comes from a Callable, so it is built when the chain runs rather
            // than now. The order id and bill number are filled in and the request sent by the
            // bill info mapper PaymentPresenter sends its requests with.
            Callable callable = GetBillInfoRequest::new;
            w_2 request = new yj.b_2<>(callable, 1);
            app.driver.gateway.BillApiHolder billApi = new app.driver.gateway.BillApiHolder(handler.billApi, null);
            // The request is mapped with the order id and bill number, then passed through a
            // function built on the handler, and finally through a SwitchedFunction holding the
            // same taximeter and active order that produced the request.
            return request.l(new app.driver.gateway.BillInfoMapper(billApi, orderId, billNumber, 0, null))
                    .q(new app.map.visibility.DispatchFunction(handler)).q(new SwitchedFunction(taximeter, activeOrder));
         }
         case 2: {
            PrizesRepositoryImpl repository = (PrizesRepositoryImpl)this.target;
            SpinCityProgressResponse response = (SpinCityProgressResponse)input;
            j_2.e(repository, "this$0");
            j_2.e(response, "it");
            // Only checks that the mapper exists; the conversion itself is done inline below.
            Objects.requireNonNull(repository.getPrizesProgressMapper());
            Number availablePrizesCount = response.getAvailablePrizesCount();
            j_2.d(availablePrizesCount, "availablePrizesCount");
            // Each count arrives as a Number and is converted with longValue, so a fractional
            // value is truncated, e.g. 2.7 becomes 2.
            long availablePrizes = availablePrizesCount.longValue();
            Number remainingRidesCount = response.getRemainingRidesCount();
            j_2.d(remainingRidesCount, "remainingRidesCount");
            long remainingRides = remainingRidesCount.longValue();
            Number requiredRidesCount = response.getRequiredRidesCount();
            j_2.d(requiredRidesCount, "requiredRidesCount");
            long requiredRides = requiredRidesCount.longValue();
            // Argument order is available, remaining, required; swapping them compiles silently
            // because all three are long.
            return new PrizesProgress(availablePrizes, remainingRides, requiredRides);
         }
         case 3: {
            RobotStatusUpdater updater = (RobotStatusUpdater)this.target;
            SetTokenStatusData data = (SetTokenStatusData)input;
            j_2.e(updater, "this$0");
            j_2.e(data, "setTokenStatusData");
            ResponseHandler responseManager = updater.responseManager;
            lj.a_2 completable;
            // Success needs both conditions. handleErrorResponse is always called first. success
            // is read only when that call returns true, and only the value 1 counts, so a handled
            // response with success 0 still takes the failure branch.
            if(responseManager.handleErrorResponse(data, new CallbackDispatcher(responseManager)) && data.getSuccess() == 1) {
               // The follow-up action is built from the updater and the accepted data.
               ActionRunnable action = new ActionRunnable(updater, data);
               completable = new tj.e_2(action);
            } else {
               // trimIndent drops the blank first and last lines and the shared indentation. For
               // example, success=0 and errorCode=5 yield the three lines "setTokenStatus
               // failed:", "success=0," and "errorCode=5".
               String message = kotlin.text.StringsKt.trimIndent("\n                                setTokenStatus failed:\n                                success="
                       + data.getSuccess() + ",\n                                errorCode="
                       + data.getErrorCode() + "\n                            ");
               Exception error = new Exception(message);
               // The failure is returned as a value built around the exception, not thrown, so
               // apply itself completes normally here.
               completable = new tj.j_2(error);
            }
            return completable;
         }
         case 4: {
            RobotPolling polling = (RobotPolling)this.target;
            // The tick value is only null-checked; each tick triggers a fresh robot state load
            // from the repository.
            Long tick = (Long)input;
            j_2.e(polling, "this$0");
            j_2.e(tick, "it");
            return polling.robotFullStateRepository.loadRobotState();
         }
         case 5:
            // RamEntityDataSource's switchMap: every change signal re-subscribes the entity provider.
            return ((kotlin.jvm.functions.Function0)this.target).invoke();
         case 6: {
            // The target is the order being refreshed, and the input carries the latest status
            // fields from the server.
            Order order = (Order)this.target;
            GetOrderStatusData data = (GetOrderStatusData)input;
            j_2.e(order, "$order");
            j_2.e(data, "data");
            OrderStatus2 status = data.getStatus();
            PickUpTaximeter pickUpTaximeter = data.getPickUpTaximeter();
            RiderPickupInfo pickupInfo = order.getPickupInfo();
            boolean riderIsComingOut = data.getRiderIsComingOut();
            boolean followRiderEnabled = data.getFollowRiderEnabled();
            boolean riderSharingGeoPosition = data.getRiderSharingGeoPosition();
            // Only the comment survives from the old pickup info. The three rider flags are
            // replaced by the values in data.
            String title = pickupInfo.getComment();
            // The remaining copy arguments are read from the original order. Only pickup info,
            // status and the pickup taximeter take new values.
            return order.copy(order.getId(), order.getDetails(), new RiderPickupInfo(title, riderIsComingOut, followRiderEnabled, riderSharingGeoPosition), status, order.getCollectionAddress(), order.getDestinations(), order.getRider(), order.getAvailableStatuses(), order.getAvailableRejectReasons(), pickUpTaximeter, order.isSupportChatAvailable(), order.getDeliveryDetails(), order.isFreightContractAvailable(), order.getRideBooster());
         }
         case 7: {
            ActiveOrderRouteRepositoryImpl repository = (ActiveOrderRouteRepositoryImpl)this.target;
            String orderId = (String)input;
            Objects.requireNonNull(repository);
            // The route load for this order id is an OrderRouteLambda bound to the repository.
            // RetryUtils.timedRetry wraps it with the arguments 0 and 30 seconds, so retry timing
            // is changed here and not in the repository.
            return o_2.of(RetryUtils.timedRetry(0L, 30L, TimeUnit.SECONDS, new OrderRouteLambda(repository, orderId)));
         }
         case 8: {
            OrderWaitRequestEntity entity = (OrderWaitRequestEntity)this.target;
            LocationState state = (LocationState)input;
            j_2.e(entity, "$entity");
            j_2.e(state, "it");
            // Sets the fields on the LocationState that came in and returns that same instance
            // rather than a copy.
            state.setIdHash(entity.orderId);
            // A true start flag is stored as state 1, false as 0.
            state.setState(entity.start ? 1 : 0);
            return state;
         }
         case 9: {
            OrderTaximeterRepository repository = (OrderTaximeterRepository)this.target;
            Location location = (Location)input;
            j_2.e(repository, "this$0");
            j_2.e(location, "it");
            // A new state is built for each location. Only latitude, longitude, time and speed are
            // copied; id hash and state are not set here, and case 8 is the branch in this class
            // that fills them.
            LocationState state = new LocationState();
            state.setLatitude(location.getLatitude());
            state.setLongitude(location.getLongitude());
            // Location.getTime is the fix time in milliseconds since the epoch.
            state.setTimestamp(location.getTime());
            state.setSpeed(location.getSpeed());
            return state;
         }
         case 10:
            // Delegates to the mapper's own apply; the input must be a GetTaximeterResponse.
            return ((TaximeterResponseMapper)this.target).apply((GetTaximeterResponse)input);
         case 11: {
            GetActiveOrderGeoEventsUseCaseImpl useCase = (GetActiveOrderGeoEventsUseCaseImpl)this.target;
            Order order = (Order)input;
            Objects.requireNonNull(useCase);
            o_2 observable;
            // Route geo events are built only for an ASSIGNED order; any other status returns an
            // l0_2 holding Optional.EMPTY.
            if(order.getStatus() == OrderStatus2.ASSIGNED) {
               String orderId = order.getId();
               // routeEnabled is the negation of the pickup info's routeDisabled flag. It is
               // handed to the result mapper together with the use case.
               boolean routeEnabled = !order.getPickupInfo().getRouteDisabled();
               observable = o_2.of(useCase.getActiveOrderRouteObservableUseCase.execute(orderId)).n0(new app.fragments.loader.ResultMapper(useCase, routeEnabled));
            } else {
               Optional empty = Optional.EMPTY;
               observable = new l0_2<>(empty);
            }
            return observable;
         }
         case 12: {
            ActiveOrderStatusUseCase useCase = (ActiveOrderStatusUseCase)this.target;
            OrderTaximeter taximeter = (OrderTaximeter)input;
            j_2.e(useCase, "this$0");
            j_2.e(taximeter, "taximeter");
            // currentPaidWaitTime is null when the taximeter has no paid wait. The null check
            // below then substitutes Optional.EMPTY.
            PaidWaitTime paidWaitTime = taximeter.currentPaidWaitTime;
            o_2 observable;
            if(paidWaitTime == null) {
               observable = null;
            } else {
               // The interval timer starts from the paid wait's seconds, and each count it emits
               // is mapped by a new tag-13 TaggedFunction bound to this PaidWaitTime.
               observable = o_2.of(useCase.getIntervalTimerUseCase.execute(paidWaitTime.getWaitTimeSeconds(), null, false)).R(new TaggedFunction(paidWaitTime));
            }
            // observable is null here only when paidWaitTime was null.
            if(observable == null) {
               Optional empty = Optional.EMPTY;
               observable = new l0_2<>(empty);
            }
            return observable;
         }
         case 13: {
            PaidWaitTime paidWaitTime = (PaidWaitTime)this.target;
            Long count = (Long)input;
            j_2.e(paidWaitTime, "$paidWaitTime");
            j_2.e(count, "count");
            // The Long count is narrowed to int. Counts past Integer.MAX_VALUE wrap, e.g.
            // 2147483648 becomes -2147483648.
            int elapsed = (int)count.longValue();
            // Elapsed is paired with the paid wait's price, as PaidWaitTimers builds the timer.
            RegularOnWayPaidWaitTimer timer = new RegularOnWayPaidWaitTimer(elapsed, paidWaitTime.getWaitPrice());
            // Wrapped in a present Optional, matching the Optional type of case 12's empty
            // fallback.
            return new Optional<>(timer);
         }
         case 14: {
            GetActiveOrderRouteDestinationsUseCaseImpl useCase = (GetActiveOrderRouteDestinationsUseCaseImpl)this.target;
            List destinationPoints = (List)input;
            j_2.e(useCase, "this$0");
            j_2.e(destinationPoints, "destinationPoints");
            // The last known location is combined with the unchanged destination list through
            // DispatchFunction, and the same list is also handed to u.
            return useCase.getLastLocationUseCase.getLastLocation().q(new DispatchFunction(destinationPoints)).u(destinationPoints);
         }
         case 15: {
            GetActiveDestinationMarkersImpl markers = (GetActiveDestinationMarkersImpl)this.target;
            Optional orderIdOptional = (Optional)input;
            j_2.e(markers, "this$0");
            j_2.e(orderIdOptional, "orderIdOptional");
            // value is null for an empty Optional. That case, or a null status source from the
            // repository, leads to the Optional.EMPTY fallback below.
            String orderId = (String)orderIdOptional.value;
            o_2 observable;
            o_2 orderObservable;
            if(orderId != null && (orderObservable = markers.activeOrderRepository.observeStatus(orderId)) != null) {
               // Each status emitted for the order id is turned into an Optional by the shared
               // MapperFunction.orderToOptional.
               observable = orderObservable.R(MapperFunction.orderToOptional);
            } else {
               observable = null;
            }
            if(observable == null) {
               Optional empty = Optional.EMPTY;
               observable = new l0_2<>(empty);
            }
            return observable;
         }
         case 16: {
            PickUpPointFloatingMessageUseCaseImpl useCase = (PickUpPointFloatingMessageUseCaseImpl)this.target;
            ActiveOrder activeOrder = (ActiveOrder)input;
            j_2.e(useCase, "this$0");
            j_2.e(activeOrder, "it");
            Order order = activeOrder.getOrder();
            o_2 observable;
            // For any status other than ASSIGNED, no message is produced. The result holds an
            // Optional built with a null value, a new object rather than the shared Optional.EMPTY
            // used by other branches.
            if(order.getStatus() != OrderStatus2.ASSIGNED) {
               Optional none = new Optional<>(null);
               observable = new l0_2<>(none);
            } else {
               RiderPickupInfo pickupInfo = order.getPickupInfo();
               // When the rider shares position and follow-rider is on, the pickup-point message
               // is also suppressed. The collection point is used only when at least one of the
               // two flags is off.
               if(pickupInfo.riderSharingGeoPosition && pickupInfo.followRiderEnabled) {
                  Optional none = new Optional<>(null);
                  observable = new l0_2<>(none);
               } else {
                  // The collection address's map point is rebuilt as the API GeoPoint from its
                  // latitude and longitude.
                  app.geo.GeoPoint2 point = order.getCollectionAddress().getMapGeoPoint();
                  // PickUpPointFunction's location mode reads the API's GeoPoint.
                  observable = o_2.Q(new ru.zennomex.driver.api.data.GeoPoint(point.latitude, point.longitude)).R(new PickUpPointFunction(useCase, 1));
               }
            }
            return observable;
         }
         case 17: {
            CancelOrderAvailabilityUseCase useCase = (CancelOrderAvailabilityUseCase)this.target;
            ActiveOrder activeOrder = (ActiveOrder)input;
            j_2.e(useCase, "this$0");
            j_2.e(activeOrder, "it");
            // The outer switch picks a rule by status. Each inner branch reads the status again
            // and falls back to p0_2.a only if that second read differs.
            OrderStatus2 status = activeOrder.getOrder().getStatus();
            o_2 observable;
            switch(status) {
            case READY_FOR_COLLECTION: {
               Order order = activeOrder.getOrder();
               if(order.getStatus() == OrderStatus2.READY_FOR_COLLECTION) {
                  // For an order ready for collection, availability comes from the order's cancel
                  // entity, passed with a SwitchedFunction over the use case and order. It is
                  // mapped through GET_ONLINE_FLAG, with Boolean.TRUE passed to a0.
                  w_2 cancelEntity = useCase.orderCancelEntityUseCase.execute(order.getId());
                  SwitchedFunction function = new SwitchedFunction(useCase, activeOrder);
                  Objects.requireNonNull(cancelEntity);
                  observable = new wj.f_2(cancelEntity, function).R(app.mappers.ResultMapper.GET_ONLINE_FLAG).a0(Boolean.TRUE);
                  break;
               }
               observable = p0_2.a;
               break;
            }
            case ON_WAY: {
               Order order = activeOrder.getOrder();
               OrderStatus2 orderStatus = order.getStatus();
               if(orderStatus == OrderStatus2.ON_WAY) {
                  boolean cancelBlocked;
                  // Cancel can be blocked only for a delivery tariff whose delivery settings allow
                  // cancel. In any other case cancelBlocked is false and cancel is offered.
                  if(order.getDeliveryDetails().getSettings().cancelAvailable && order.getDetails().isDeliveryTariff()) {
                     int inProgress;
                     // Set when the taximeter is running or the first active delivery item is in a checked status
                     checkProgress: {
                        // The taximeter test runs only when a_2.o accepts the status. An existing
                        // taximeter that is not closed then sets inProgress to 1 without looking
                        // at delivery items.
                        if(kotlinx.coroutines.a_2.o(orderStatus)) {
                           OrderTaximeter taximeter = activeOrder.getOrderTaximeter();
                           if(taximeter != null && !taximeter.isClosed()) {
                              inProgress = 1;
                              break checkProgress;
                           }
                        }
                        DeliveryInfoB2C deliveryInfo = activeOrder.getOrder().getDetails().getDeliveryInfoB2C();
                        DeliveryItemStatus itemStatus;
                        DeliveryItem item;
                        // With no delivery info, or no active item from
                        // UiHelpers.findFirstActiveOrder, the status is null, and a null status
                        // counts as not in progress.
                        if(deliveryInfo != null && (item = UiHelpers.findFirstActiveOrder(deliveryInfo)) != null) {
                           itemStatus = item.status;
                        } else {
                           itemStatus = null;
                        }
                        if(itemStatus == null ? true : !kotlinx.coroutines.a_2.m(itemStatus)) {
                           inProgress = 0;
                        } else {
                           inProgress = 1;
                        }
                     }
                     // Progress blocks cancel unless the order is in MAKE_REFUND. For example:
                     // delivery tariff, cancel allowed, open taximeter accepted by a_2.o, and
                     // status ON_WAY give inProgress 1 and cancelBlocked true, so false is
                     // emitted.
                     if(inProgress != 0 && activeOrder.getOrder().getStatus() != OrderStatus2.MAKE_REFUND) {
                        cancelBlocked = true;
                     } else {
                        cancelBlocked = false;
                     }
                  } else {
                     cancelBlocked = false;
                  }
                  // The emitted value is the inverse of cancelBlocked: true means cancel is
                  // available.
                  observable = o_2.Q(!cancelBlocked);
                  break;
               }
               observable = p0_2.a;
               break;
            }
            default:
               // Statuses other than READY_FOR_COLLECTION and ON_WAY allow cancel without further
               // checks.
               observable = o_2.Q(Boolean.TRUE);
               break;
            }
            return observable;
         }
         case 18: {
            CountryListProvider provider = (CountryListProvider)this.target;
            GetCountriesResponse response = (GetCountriesResponse)input;
            j_2.e(provider, "this$0");
            j_2.e(response, "response");
            Iterable countries = response.countries;
            ArrayList<Country> list;
            // A null country list stays null in the rebuilt response rather than becoming empty;
            // the error is carried over either way.
            if(countries == null) {
               list = null;
            } else {
               int size = q_2.b0(countries, 10);
               list = new ArrayList<>(size);
               for(Country country : (Iterable<Country>)countries) {
                  // Only the mapper's presence is checked; decoding is done inline.
                  Objects.requireNonNull(provider.getCountryDecodeFromBase64Mapper());
                  j_2.e(country, "country");
                  // Each flag is Base64-decoded with DEFAULT flags and the bytes read back as
                  // UTF-8 text. Malformed Base64 throws IllegalArgumentException, which aborts the
                  // whole list.
                  byte[] bytes = Base64.decode(country.getFlag(), 0);
                  j_2.d(bytes, "decode(country.flag, Base64.DEFAULT)");
                  Charset charset = Charset.forName("UTF-8");
                  j_2.d(charset, "forName(charsetName)");
                  String flag = new String(bytes, charset);
                  String code = country.getCode();
                  String name = country.getName();
                  int phoneCode = country.getPhoneCode();
                  // The value passed as the fifth constructor argument, named phoneLength here, is
                  // read from getPosition.
                  int phoneLength = country.getPosition();
                  list.add(new Country(code, flag, name, phoneCode, phoneLength));
               }
            }
            DriverError error = response.error;
            // A new response is returned; the input response object is not modified.
            return new GetCountriesResponse(list, error);
         }
         case 19: {
            CountryPhoneUseCase useCase = (CountryPhoneUseCase)this.target;
            String targetCountryCode = (String)input;
            j_2.e(useCase, "this$0");
            j_2.e(targetCountryCode, "targetCountryCode");
            // The country list from countryUseCase's timerFlow is mapped with countriesOf and then
            // IndexedMapper.listWrapMapper before filtering.
            o_2 countries = useCase.countryUseCase.timerFlow().F().R(app.mapper.common.ResultMapper.countriesOf).F(IndexedMapper.listWrapMapper, false, Integer.MAX_VALUE);
            // Matching against the requested code is done by StringMatchPredicate in mode 1, which
            // v_2 applies over the countries.
            StringMatchPredicate predicate = new StringMatchPredicate(targetCountryCode, 1);
            return new v_2<>(countries, predicate).E();
         }
         case 20: {
            AuthRepositoryImpl repository = (AuthRepositoryImpl)this.target;
            Response response = (Response)input;
            j_2.e(repository, "this$0");
            j_2.e(response, "it");
            AuthRequestCodeResponse result;
            // Both HTTP outcomes return an AuthRequestCodeResponse carrying nextCodeTime; only the
            // error path adds a DriverError.
            if(response.isSuccessful()) {
               AuthResponse responseBody = (AuthResponse)response.body();
               // A successful response with no body is treated as a failure and throws; rethrow
               // passes the checked Exception out of apply.
               if(responseBody == null) {
                  throw new Exception("Failed to parse AuthResponse body");
               }
               Number nextCodeTime = responseBody.getNextCodeTime();
               j_2.d(nextCodeTime, "responseBody.nextCodeTime");
               long nextCode = nextCodeTime.longValue();
               result = new AuthRequestCodeResponse(nextCode, null);
            } else {
               ApiResponseParser parser = repository.getResponseHandler();
               // The Type from AuthError selects the class the parser reads the error body into;
               // the result is cast to AuthErrorResponse.
               Type type = new AuthError().getType();
               j_2.d(type, "object : TypeToken<AuthErrorResponse>() {}.type");
               AuthErrorResponse error = (AuthErrorResponse)parser.parse(response, type);
               // An error body that cannot be parsed throws rather than yielding a response
               // without a DriverError.
               if(error == null) {
                  throw new Exception("Failed to parse AuthErrorResponse exception");
               }
               Number nextCodeTime = error.getNextCodeTime();
               j_2.d(nextCodeTime, "error.nextCodeTime");
               long nextCode = nextCodeTime.longValue();
               Number code = error.getError().getCode();
               j_2.d(code, "error.error.code");
               // The numeric error code is narrowed with intValue; the message is taken as sent.
               int errorCode = code.intValue();
               String message = error.getError().getMessage();
               j_2.d(message, "error.error.message");
               DriverError driverError = new DriverError(errorCode, message);
               result = new AuthRequestCodeResponse(nextCode, driverError);
            }
            return result;
         }
         case 21: {
            SmsCodeViewModel viewModel = (SmsCodeViewModel)this.target;
            String code = (String)input;
            j_2.e(viewModel, "this$0");
            j_2.e(code, "code");
            // The entered code is passed to fetchCountries with 6 as the second argument.
            // ResultMapper in mode 2 also receives the code for mapping the result.
            return viewModel.processSmsCodeUseCase.fetchCountries(code, 6).F().R(new ResultMapper(code, 2));
         }
         case 22: {
            ProfileCarsSource source = (ProfileCarsSource)this.target;
            CarBlockStatusResponse response = (CarBlockStatusResponse)input;
            j_2.e(source, "this$0");
            j_2.e(response, "it");
            Objects.requireNonNull(source.blockingCarResponseMapper);
            // Only StatusEnum.BLOCKED counts as blocked; any other status, null included, maps to
            // false.
            boolean blocked = response.getStatus() == CarBlockStatusResponse.StatusEnum.BLOCKED;
            String message = response.getMessage();
            j_2.d(message, "response.message");
            return new BlockingCarData(blocked, message);
         }
         case 23:
            // Delegates to the mapper's invoke; the input must be a DriverStatusResponse.
            return ((DriverStatusMapper)this.target).invoke((DriverStatusResponse)input);
         case 24: {
            CarBlockingStateUseCase useCase = (CarBlockingStateUseCase)this.target;
            Optional optional = (Optional)input;
            j_2.e(useCase, "this$0");
            j_2.e(optional, "$dstr$photoCheckActionModel");
            // The Optional's value may be null. It is passed as is to SwitchedFunction, which maps
            // each state from the blocking interactor together with the use case.
            PhotoCheckActionModel photoCheckActionModel = (PhotoCheckActionModel)optional.value;
            return useCase.carBlockingInteractor.observeState().R(new SwitchedFunction(photoCheckActionModel, useCase));
         }
         case 25: {
            OrderAvailabilityRepository repository = (OrderAvailabilityRepository)this.target;
            Unit unit = (Unit)input;
            j_2.e(repository, "this$0");
            j_2.e(unit, "it");
            // The Unit input is only a trigger; each one requests the order list again.
            o_2 orders = repository.getApiOrderManager().getOrders().F();
            ResponseHandler prefs = repository.getPrefs();
            ResponseType type = ResponseType.GET_MY_ORDERS;
            Objects.requireNonNull(prefs);
            // Responses go through CallbackResponseMapper with the prefs handler, type
            // GET_MY_ORDERS and mode 1, then through GET_ORDER_LIST and MAPPER_22, in that order.
            return orders.F(new CallbackResponseMapper(prefs, null, type, 1), false, Integer.MAX_VALUE).R(app.mappers.ResultMapper.GET_ORDER_LIST).R(ValueMapper.MAPPER_22);
         }
         case 26: {
            PhotoUploadViewModel viewModel = (PhotoUploadViewModel)this.target;
            String newFileUrl = (String)input;
            j_2.e(viewModel, "this$0");
            j_2.e(newFileUrl, "newFileUrl");
            FileHashCalculator md5Factory = viewModel.md5HashFactory;
            Objects.requireNonNull(md5Factory);
            // The file's hash is calculated through BackgroundCallable from md5HashFactory and the
            // new URL. ResultMapper in mode 3 receives the URL with the result.
            BackgroundCallable callable = new BackgroundCallable(md5Factory, newFileUrl);
            return new yj.b_2<>(callable, 1).q(new ResultMapper(newFileUrl, 3));
         }
         case 27: {
            DriverProfileRepositoryImpl repository = (DriverProfileRepositoryImpl)this.target;
            Profile profile = (Profile)input;
            j_2.e(repository, "this$0");
            j_2.e(profile, "profile");
            PriorityLevelMapper driverProfileMapper = repository.driverProfileMapper;
            boolean registrationPassed = repository.isDriverRegistrationPassedUseCase.isEnabled();
            ProfileState account = repository.accountRepository.getAccount();
            // With no stored account, the current-profile flag is false.
            boolean currentProfileFlag = account == null ? false : account.isCurrentProfileFlagSet();
            // The mapper gets the raw profile plus the two flags as read during this call.
            return driverProfileMapper.invoke(profile, registrationPassed, currentProfileFlag);
         }
         case 28: {
            RecentOrderMapper mapper = (RecentOrderMapper)this.target;
            OrdersHistoryResult result = (OrdersHistoryResult)input;
            Objects.requireNonNull(mapper);
            j_2.e(result, "ordersHistoryResult");
            // The holder collects per-reason counters across all days, and the analytics event
            // below carries it.
            RecentOrderMapper.CountersHolder holder = new RecentOrderMapper.CountersHolder();
            Number ordersCount = result.getOrdersCount();
            j_2.d(ordersCount, "ordersHistoryResult.ordersCount");
            long count = ordersCount.longValue();
            Number total = result.getTotal();
            j_2.d(total, "ordersHistoryResult.total");
            long totalAmount = total.longValue();
            // Money here is built in RUB from the integer part of the server Number, as in every
            // amount of this branch.
            Money totalMoney = new Money(totalAmount, Money.Currency.RUB);
            Number totalAfterCommission = result.getTotalAfterCommission();
            j_2.d(totalAfterCommission, "ordersHistoryResult.totalAfterCommission");
            long afterCommissionAmount = totalAfterCommission.longValue();
            Money afterCommissionMoney = new Money(afterCommissionAmount, Money.Currency.RUB);
            Integer ordersCanceledCount = result.getOrdersCanceledCount();
            int canceledCount;
            // A missing canceled count becomes 0 in the session. The raw null is checked again
            // below to decide whether analytics fire.
            if(ordersCanceledCount == null) {
               canceledCount = 0;
            } else {
               canceledCount = ordersCanceledCount;
            }
            Session session = new Session(count, totalMoney, afterCommissionMoney, canceledCount);
            Iterable orders = result.getOrders();
            j_2.d(orders, "ordersHistoryResult.orders");
            // Groups keep the server's day order; each day becomes one OrderGroup with its dated
            // after-commission total.
            int groupsSize = q_2.b0(orders, 10);
            ArrayList<OrderGroup> groups = new ArrayList<>(groupsSize);
            for(RecentOrdersPerDay day : (Iterable<RecentOrdersPerDay>)orders) {
               j_2.d(day, "it");
               Number ordersDay = day.getOrdersDay();
               j_2.d(ordersDay, "ordersDay");
               Date date = UiHelpers.toDate(ordersDay.longValue());
               Number dayTotalAfterCommission = day.getTotalAfterCommission();
               j_2.d(dayTotalAfterCommission, "totalAfterCommission");
               long dayAmount = dayTotalAfterCommission.longValue();
               Money dayMoney = new Money(dayAmount, Money.Currency.RUB);
               DatedAmount datedAmount = new DatedAmount(date, dayMoney);
               Iterable dayOrders = day.getOrders();
               j_2.d(dayOrders, "orders");
               int itemsSize = q_2.b0(dayOrders, 10);
               ArrayList<Order2> items = new ArrayList<>(itemsSize);
               for(RecentOrder order : (Iterable<RecentOrder>)dayOrders) {
                  j_2.d(order, "it");
                  RecentOrder.TypeEnum type = order.getType();
                  int typeIndex;
                  // CASHLESS maps to Cashless and any other non-null type to Cash. A null type
                  // throws NullPointerException with "payment type is null", which aborts the
                  // whole mapping.
                  if(type == null) {
                     typeIndex = -1;
                  } else {
                     typeIndex = type == RecentOrder.TypeEnum.CASHLESS ? 1 : 2;
                  }
                  Order2.PaymentType paymentType;
                  if(typeIndex != 1) {
                     if(typeIndex != 2) {
                        throw new NullPointerException("payment type is null");
                     }
                     paymentType = Order2.PaymentType.Cash;
                  } else {
                     paymentType = Order2.PaymentType.Cashless;
                  }
                  Number acceptanceTime = order.getAcceptanceTime();
                  j_2.d(acceptanceTime, "acceptanceTime");
                  Date acceptanceDate = UiHelpers.toDate(acceptanceTime.longValue());
                  String startPointDisplayName = order.getStartPointDisplayName();
                  Number totalCost = order.getTotalCost();
                  j_2.d(totalCost, "totalCost");
                  long costAmount = totalCost.longValue();
                  Money cost = new Money(costAmount, Money.Currency.RUB);
                  String id = order.getId();
                  Order2.Surcharge completionStatus;
                  // Completion reasons are read only when the canceled-orders-in-history flag is
                  // on. With it off, each order gets NoSurcharge and no counters are kept.
                  if((Boolean)mapper.getFeatures().getCanceledOrdersInHistoryEnabled().value) {
                     RecentOrder.CompletionReasonEnum completionReason = order.getCompletionReason();
                     if(completionReason != null) {
                        RecentOrderMapper.CountersHolder.Counters counters = holder.counters;
                        // Counters are created on the first order that has a reason, so
                        // holder.counters stays null when no order carries one.
                        if(counters == null) {
                           counters = new RecentOrderMapper.CountersHolder.Counters(0, 0, 0, 0);
                        }
                        switch(completionReason) {
                        case COMPLETED:
                           counters.firstCount++;
                           break;
                        case CANCELED_FOR_OTHER_REASON:
                           counters.secondCount++;
                           break;
                        case CANCELED_BY_CLIENT:
                           counters.thirdCount++;
                           break;
                        case CANCELED_BY_DRIVER:
                           counters.fourthCount++;
                           break;
                        default:
                           break;
                        }
                        holder.counters = counters;
                     }
                     // A missing reason is shown as COMPLETED but was not counted above.
                     if(completionReason == null) {
                        completionReason = RecentOrder.CompletionReasonEnum.COMPLETED;
                     }
                     // COMPLETED maps to NoSurcharge, other-reason cancel to FlatSurcharge, client
                     // cancel to PercentSurcharge and driver cancel to ZeroSurcharge. A value
                     // outside these four throws NoWhenBranchMatchedException.
                     switch(completionReason) {
                     case COMPLETED:
                        completionStatus = Order2.Surcharge.NoSurcharge.INSTANCE;
                        break;
                     case CANCELED_FOR_OTHER_REASON:
                        completionStatus = Order2.Surcharge.SurchargeKind.FlatSurcharge.INSTANCE;
                        break;
                     case CANCELED_BY_CLIENT:
                        completionStatus = Order2.Surcharge.SurchargeKind.PercentSurcharge.INSTANCE;
                        break;
                     case CANCELED_BY_DRIVER:
                        completionStatus = Order2.Surcharge.SurchargeKind.ZeroSurcharge.INSTANCE;
                        break;
                     default:
                        throw new NoWhenBranchMatchedException();
                     }
                  } else {
                     completionStatus = Order2.Surcharge.NoSurcharge.INSTANCE;
                  }
                  j_2.d(id, "id");
                  j_2.d(startPointDisplayName, "startPointDisplayName");
                  items.add(new Order2(id, paymentType, acceptanceDate, startPointDisplayName, cost, completionStatus));
               }
               groups.add(new OrderGroup(datedAmount, items));
            }
            OrderPeriod period = new OrderPeriod(session, groups);
            // The event is sent when any order had a reason or the server gave a canceled count.
            // For example, with the flag off and no canceled count, no event is sent.
            if(holder.counters != null || result.getOrdersCanceledCount() != null) {
               Tracker analytics = mapper.getAnalytics();
               // The value passed to the event is read with session.getCount.
               int sessionCanceledCount = session.getCount();
               analytics.dispatchEvent(new OrderHistoryCancelReasonsEvent(sessionCanceledCount, holder));
            }
            return period;
         }
         default: {
            // Reached by tag 29, the MappersBundle constructor, since no case 29 exists.
            MappersBundle bundle = (MappersBundle)this.target;
            Statistic statistic = (Statistic)input;
            Objects.requireNonNull(bundle);
            j_2.e(statistic, "statistic");
            TotalsMapper totalsMapper = bundle.getTotalsMapper();
            Totals totals = statistic.getTotals();
            j_2.d(totals, "statistic.totals");
            // Totals are required; a null totals fails the check above before mapping.
            app.driver.model.Totals mappedTotals = totalsMapper.map(totals);
            Iterable boosters = statistic.getBoosters();
            List boosterList;
            if(boosters == null) {
               boosterList = null;
            } else {
               int boostersSize = q_2.b0(boosters, 10);
               ArrayList mappedBoosters = new ArrayList<>(boostersSize);
               boosterList = mappedBoosters;
               for(Booster booster : (Iterable<Booster>)boosters) {
                  BoosterMapper boosterMapper = bundle.getBoosterMapper();
                  j_2.d(booster, "it");
                  mappedBoosters.add(boosterMapper.map(booster));
               }
            }
            // Missing boosters become kotlin.collections.CollectionsKt.emptyList(), so the period never receives a null booster list.
            if(boosterList == null) {
               boosterList = kotlin.collections.CollectionsKt.emptyList();
            }
            List pagination = statistic.getPagination();
            j_2.d(pagination, "statistic.pagination");
            // Days come in reverse server order, as weeks and months do (DispatchFunction).
            List pages = kotlin.collections.CollectionsKt.asReversed(pagination);
            // Pages are built from the reversed view, so the first DayPage is the last page the
            // server sent.
            int pagesSize = q_2.b0(pages, 10);
            ArrayList<StatisticsPeriod.ByDays.DayPage> dayPages = new ArrayList<>(pagesSize);
            for(Pagination page : (List<Pagination>)pages) {
               j_2.d(page, "it");
               Number number = page.getNumber();
               j_2.d(number, "number");
               int pageNumber = number.intValue();
               Number from = page.getFrom();
               j_2.d(from, "from");
               long fromSeconds = from.longValue();
               TimeUnit unit = TimeUnit.SECONDS;
               // Page bounds arrive in seconds and are converted to milliseconds for Date, e.g.
               // from 1000 becomes 1000000 ms.
               long fromMillis = unit.toMillis(fromSeconds);
               Date fromDate = new Date(fromMillis);
               Number to = page.getTo();
               j_2.d(to, "to");
               long toMillis = unit.toMillis(to.longValue());
               Date toDate = new Date(toMillis);
               Number pageTotals = page.getTotals();
               j_2.d(pageTotals, "totals");
               long pageAmount = pageTotals.longValue();
               Money pageMoney = new Money(pageAmount, Money.Currency.RUB);
               dayPages.add(new StatisticsPeriod.ByDays.DayPage(pageNumber, fromDate, toDate, pageMoney));
            }
            PersonalGoals personalGoals = statistic.getPersonalGoals();
            Progress progress;
            // No personal goals gives null progress. Goals without today's steps go to the
            // bundle's mapper. With steps present, the current progress is built inline below.
            if(personalGoals == null) {
               progress = null;
            } else if(personalGoals.getTodayGoalSteps() == null) {
               progress = bundle.getPersonalGoalsMapper().map(personalGoals);
            } else {
               Objects.requireNonNull(bundle.getPersonalGoalsMapper());
               Number endAt = personalGoals.getEndAt();
               j_2.d(endAt, "apiPersonalGoals.endAt");
               long endAtSeconds = endAt.longValue();
               // endAt is in seconds; for example 60 becomes a Date at 60000 ms.
               long endAtMillis = TimeUnit.SECONDS.toMillis(endAtSeconds);
               Date endDate = new Date(endAtMillis);
               Number reward = personalGoals.getReward();
               j_2.d(reward, "apiPersonalGoals.reward");
               long rewardAmount = reward.longValue();
               Money rewardMoney = new Money(rewardAmount, Money.Currency.RUB);
               Iterable todayGoalSteps = personalGoals.getTodayGoalSteps();
               j_2.d(todayGoalSteps, "apiPersonalGoals.todayGoalSteps");
               int goalsSize = q_2.b0(todayGoalSteps, 10);
               ArrayList<Goal> goals = new ArrayList<>(goalsSize);
               for(GoalStep step : (Iterable<GoalStep>)todayGoalSteps) {
                  j_2.d(step, "it");
                  Number currentProgress = step.getCurrentProgress();
                  j_2.d(currentProgress, "currentProgress");
                  int current = currentProgress.intValue();
                  Number maxProgress = step.getMaxProgress();
                  j_2.d(maxProgress, "maxProgress");
                  int max = maxProgress.intValue();
                  Number stepReward = step.getReward();
                  j_2.d(stepReward, "reward");
                  long stepRewardAmount = stepReward.longValue();
                  Money stepRewardMoney = new Money(stepRewardAmount, Money.Currency.RUB);
                  // Each step keeps its current and maximum progress as ints and its reward in
                  // RUB, in server order.
                  goals.add(new Goal(current, max, stepRewardMoney));
               }
               String detailedInformationUrl = personalGoals.getDetailedInformationUrl();
               j_2.d(detailedInformationUrl, "detailedInformationUrl");
               // The detailed information URL must be non-null, checked just above.
               progress = new Progress.Current(endDate, goals, rewardMoney, detailedInformationUrl);
            }
            // Booster list is never null here; progress may be null.
            return new StatisticsPeriod.ByDays(mappedTotals, boosterList, dayPages, progress);
         }
         }
      } catch (Throwable thrown) {
         // The same throwable object leaves apply, so callers see the exception a branch threw,
         // such as the IllegalStateException for a missing taximeter.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as is, with its
      // type and stack trace. The RuntimeException return is never produced; it only lets apply
      // write throw rethrow(...) so the catch block ends in a throw.
      throw (T) thrown;
   }
}
