/*
 * Bundles thirteen stream filters that each need an owning object. Every constructor takes that
 * object, stores it in target and fixes a kind, and test casts target and the item back to the
 * types that kind expects. The constructor's parameter type therefore decides the check, so kind
 * and target always match when an instance comes from these constructors. Some cases only read
 * state from the target, such as a retry count, feature flags, live data or a subscription map.
 * Others act on it first, for example by reporting a parse error, before answering.
 */
package app.runtime.dispatch;

import io.reactivex.functions.Predicate;
import java.util.Map;
import java.util.Objects;

import activeorder.ui.ActiveOrderViewModel2;
import app.blocking2.BlockState;
import app.driver.view.PhotoCheckPresenter;
import app.errors.ErrorClassifier;
import app.features4.FeatureFlags;
import app.injection.factory.CameraFollowController;
import app.messages.WsAppMessage;
import app.offers.SyncTriggerHandler;
import app.order3.OrderStatus2;
import app.order4.ActiveOrder;
import app.order4.Order;
import app.retry.RetryWithDelayCalculator;
import app.search.SearchMessage;
import app.truetime.ServerTimeProvider;
import app.util3.AppUtils;
import app.order8.RobotOnOrderObserverImpl;
import driver.session.DriverSessionManager;
import robot.state.SourcedRobot;
import ru.zennomex.api.offers.v1.model.CurrentOffer;
import ru.zennomex.driver.domain.geo.impl.entity.AddressId;
import ru.zennomex.driver.type.ResponseType;
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderRouteRepositoryImpl;
import app.common.Optional;

/**
 * Stream filters bound to an owning object; {@code kind} selects which check is applied.
 */
public final class GuardPredicate implements Predicate {

    /**
     * Set only by the constructors below, to a value from 0 to 12. It must match the runtime type
     * of target, or the cast in test fails.
     */
    public final int kind;

    /**
     * The owner whose state the selected case reads or updates. Because it is typed Object, each
     * case casts it.
     */
    public final Object target;

    @Override
    public final boolean test(Object p0) {
        switch (this.kind) {
            case 0:
                OrderLocationSubscriber orderLocationSubscriber = (OrderLocationSubscriber) this.target;
                Throwable th = (Throwable) p0;
                wk.j_2.e(orderLocationSubscriber, "this$0");
                wk.j_2.e(th, "error");
                // Wraps the error in an exception whose message names the unknown-rider-location
                // type, then hands it to onParseError.
                Exception exception2 = new Exception("Tracker locator Tracker.MessageType.ORDER_RIDER_LOCATION_UNKNOWN parsing error", th);
                orderLocationSubscriber.onParseError(exception2);
                // Always true. In MessageMapper this is the predicate of MaybeOnErrorComplete, so
                // a failed message completes empty instead of erroring the stream.
                return true;
            case 1:
                RetryWithDelayCalculator retryWithDelayCalculator = (RetryWithDelayCalculator) this.target;
                Throwable th2 = (Throwable) p0;
                wk.j_2.e(retryWithDelayCalculator, "this$0");
                wk.j_2.e(th2, "it");
                // Passes while the attempt count is below the maximum. With maxRetries 3, for
                // example, errors pass at counts 0, 1 and 2 and are dropped at 3. The counter is
                // only read here, not incremented.
                if (retryWithDelayCalculator.getAttemptCount().get() < retryWithDelayCalculator.getMaxRetries().intValue()) {
                    return true;
                }
                return false;
            case 2:
                ErrorClassifier errorClassifier = (ErrorClassifier) this.target;
                Throwable th3 = (Throwable) p0;
                wk.j_2.e(errorClassifier, "this$0");
                wk.j_2.e(th3, "it");
                return errorClassifier.isSpecialBadRequest(th3);
            case 3:
                RobotOnOrderObserverImpl robotOnOrderObserverImpl = (RobotOnOrderObserverImpl) this.target;
                SourcedRobot sourcedRobot = (SourcedRobot) p0;
                wk.j_2.e(robotOnOrderObserverImpl, "this$0");
                wk.j_2.e(sourcedRobot, "it");
                // The robot item is ignored. Every item passes while the details flag's value is
                // true, and none pass while it is false.
                Boolean bool = (Boolean) robotOnOrderObserverImpl.features.getBelriNexDetailsEnabled().value;
                return bool;
            case 4:
                SearchMessage searchMessage = (SearchMessage) this.target;
                lk.e_2 pair = (lk.e_2) p0;
                wk.j_2.e(searchMessage, "$searchMessage");
                wk.j_2.e(pair, "$dstr$addressId$_u24__u24");
                // Checks the pair's first element, an AddressId value, against the bound search
                // message's addressId through wk.j_2.a. The second element plays no part.
                return wk.j_2.a(((AddressId) pair.a).getValue(), searchMessage.addressId);
            case 5:
                SyncTriggerHandler syncTriggerHandler = (SyncTriggerHandler) this.target;
                CurrentOffer currentOffer = (CurrentOffer) p0;
                wk.j_2.e(syncTriggerHandler, "this$0");
                wk.j_2.e(currentOffer, "it");
                // An offer passes only when both its uuid and its timestamp are present. The
                // handler's own state is not consulted.
                if (currentOffer.getOrderOfferUuid() != null && currentOffer.getTimestamp() != null) {
                    return true;
                }
                return false;
            case 6:
                ActiveOrderRouteRepositoryImpl activeOrderRouteRepositoryImpl = (ActiveOrderRouteRepositoryImpl) this.target;
                ActiveOrder activeOrder = (ActiveOrder) p0;
                // Unlike the other cases, this one uses Objects.requireNonNull, which throws
                // NullPointerException if the target is null.
                Objects.requireNonNull(activeOrderRouteRepositoryImpl);
                Order order = activeOrder.getOrder();
                FeatureFlags featureFlags = activeOrderRouteRepositoryImpl.features;
                // With the share-location flag on, ASSIGNED, ON_WAY and MAKE_REFUND orders pass
                // whatever their pickup info says. With it off, an ASSIGNED order passes only if
                // routeDisabled is false, while ON_WAY and MAKE_REFUND still pass.
                // Short-circuiting means getPickupInfo is read only for ASSIGNED orders.
                if (((Boolean) featureFlags.getRequestRouteWhenRiderSharesLocation().value).booleanValue()) {
                    OrderStatus2 status = order.getStatus();
                    if (status != OrderStatus2.ASSIGNED && status != OrderStatus2.ON_WAY && status != OrderStatus2.MAKE_REFUND) {
                        return false;
                    }
                } else {
                    OrderStatus2 status = order.getStatus();
                    if (((status != OrderStatus2.ASSIGNED || order.getPickupInfo().getRouteDisabled()) && status != OrderStatus2.ON_WAY && status != OrderStatus2.MAKE_REFUND)) {
                        return false;
                    }
                }
                return true;
            case 7:
                ActiveOrderViewModel2 activeOrderViewModel2 = (ActiveOrderViewModel2) this.target;
                Optional optional = (Optional) p0;
                wk.j_2.e(activeOrderViewModel2, "this$0");
                wk.j_2.e(optional, "it");
                // The item is dropped whenever an active order exists and is assigned or ready for
                // collection. Otherwise it passes if there is no active order or if the Optional
                // is present. Example: an order exists, is not assigned, and the Optional is
                // empty, so the inner check fails and the result is false.
                if (activeOrderViewModel2.activeOrderLiveData.getValue() == null || !ActiveOrderViewModel2.isOrderAssignedOrReadyForCollection(activeOrderViewModel2)) {
                    if (activeOrderViewModel2.activeOrderLiveData.getValue() == null || optional.present) {
                        return true;
                    }
                    return false;
                }
                return false;
            case 8:
                Map map = (Map) this.target;
                WsAppMessage wsAppMessage = (WsAppMessage) p0;
                wk.j_2.e(map, "$subscriptions");
                wk.j_2.e(wsAppMessage, "message");
                // A message passes only when its action is a key of the map. The map is held by
                // reference, so later changes to the same map object affect the result.
                return map.containsKey(wsAppMessage.getAction());
            case 9:
                DriverSessionManager driverSessionManager = (DriverSessionManager) this.target;
                Long interval = (Long) p0;
                // The tick value is ignored. Each tick passes shouldRefresh to
                // AppUtils.logSenderIsIdle with GET_DRIVER_INITIAL_DATA, then passes the tick only
                // while the flag is set.
                boolean shouldRefresh = driverSessionManager.shouldRefresh;
                AppUtils.logSenderIsIdle(shouldRefresh, ResponseType.GET_DRIVER_INITIAL_DATA);
                return shouldRefresh;
            case 10:
                CameraFollowController cameraFollowController = (CameraFollowController) this.target;
                Long interval2 = (Long) p0;
                wk.j_2.e(cameraFollowController, "this$0");
                wk.j_2.e(interval2, "it");
                // The tick value is ignored. The result depends only on followEnabledSubject.z0()
                // checked against Boolean.TRUE through wk.j_2.a.
                return wk.j_2.a(cameraFollowController.followEnabledSubject.z0(), Boolean.TRUE);
            case 11:
                PhotoCheckPresenter photoCheckPresenter = (PhotoCheckPresenter) this.target;
                BlockState blockState = (BlockState) p0;
                wk.j_2.e(photoCheckPresenter, "this$0");
                wk.j_2.e(blockState, "it");
                // The state is dropped only when it matches NO_TIMEOUT and the new car photo
                // moderation flag is on. Every other combination passes.
                if (wk.j_2.a(blockState, PhotoCheckPresenter.NO_TIMEOUT) && ((Boolean) photoCheckPresenter.features.getNewCarPhotomoderationEnabled().value).booleanValue()) {
                    return false;
                }
                return true;
            default:
                ServerTimeProvider serverTimeProvider = (ServerTimeProvider) this.target;
                Long interval3 = (Long) p0;
                wk.j_2.e(serverTimeProvider, "this$0");
                wk.j_2.e(interval3, "it");
                Boolean bool2 = serverTimeProvider.isForeground();
                // A null foreground state counts as false, so ticks are dropped until the state is
                // known to be true.
                boolean booleanValue = bool2 == null ? false : bool2.booleanValue();
                t11.a_2.a.o(wk.j_2.j("isForeground: ", Boolean.valueOf(booleanValue)));
                return booleanValue;
        }
    }

    /**
     * Kind 12 has no explicit case and is handled by the default branch of test.
     */
    public GuardPredicate(ServerTimeProvider serverTimeProvider) {
        this.kind = 12;
        this.target = serverTimeProvider;
    }

    public GuardPredicate(ActiveOrderViewModel2 activeOrderViewModel2) {
        this.kind = 7;
        this.target = activeOrderViewModel2;
    }

    public GuardPredicate(OrderLocationSubscriber orderLocationSubscriber) {
        this.kind = 0;
        this.target = orderLocationSubscriber;
    }

    public GuardPredicate(CameraFollowController cameraFollowController) {
        this.kind = 10;
        this.target = cameraFollowController;
    }

    public GuardPredicate(ErrorClassifier errorClassifier) {
        this.kind = 2;
        this.target = errorClassifier;
    }

    public GuardPredicate(Map subscriptions) {
        this.kind = 8;
        this.target = subscriptions;
    }

    public GuardPredicate(PhotoCheckPresenter photoCheckPresenter) {
        this.kind = 11;
        this.target = photoCheckPresenter;
    }

    public GuardPredicate(SyncTriggerHandler syncTriggerHandler) {
        this.kind = 5;
        this.target = syncTriggerHandler;
    }

    public GuardPredicate(RetryWithDelayCalculator retryWithDelayCalculator) {
        this.kind = 1;
        this.target = retryWithDelayCalculator;
    }

    public GuardPredicate(ActiveOrderRouteRepositoryImpl activeOrderRouteRepositoryImpl) {
        this.kind = 6;
        this.target = activeOrderRouteRepositoryImpl;
    }

    public GuardPredicate(SearchMessage searchMessage) {
        this.kind = 4;
        this.target = searchMessage;
    }

    public GuardPredicate(DriverSessionManager driverSessionManager) {
        this.kind = 9;
        this.target = driverSessionManager;
    }

    public GuardPredicate(RobotOnOrderObserverImpl robotOnOrderObserverImpl) {
        this.kind = 3;
        this.target = robotOnOrderObserverImpl;
    }
}
