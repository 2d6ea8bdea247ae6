/*
 * Packs many small stream filters into one Predicate class. Each constructor stores its argument
 * as the target and fixes a kind number, and test switches on that kind, casting the target and
 * the emitted input to the types that branch expects. Kind and target are final and set together,
 * so a filter's behavior is fixed when it is built. Several branches read mutable state on the
 * target at test time, such as counters, last-seen ids or a zone cache, so their answer depends on
 * when an item arrives and not only on the item itself.
 */
package app.mappers;

import app.issues.SupportLogDependencies;

import com.google.android.gms.maps.model.LatLngBounds;

import app.runtime.dispatch.OrderLocationSubscriber;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


import io.reactivex.functions.Predicate;

import app.retry.ExponentialBackoffRetry;

import app.order3.OrderStatus2;

import activeorder.data.PickUpPointFloatingMessageUseCaseImpl;

import app.order4.ActiveOrder;
import app.order4.Order;

import ru.zennomex.api.v2.model.Chunked;
import ru.zennomex.driver.api.data.register.AcceptOfferData;
import ru.zennomex.driver.feature.partners.data.PartnersRepositoryImpl;
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModel;
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.PhotoCheckActionModelKt;
import ru.zennomex.driver.type.ResponseType;
import ru.zennomex.driver.type.RobotType;

import registration.extras.RegistrationDocument;

import driver.session.OrderOfferManager;

import filters.OptionalFilter;

import app.chat2.ChatMessagesLoader;

import app.driver.GpsPackPresenter;

import app.util3.AppUtils;

import t11.a_2;

import app.offer.OfferPresenter;

import camera.CallbackDispatcher;

import app.map.demand.DemandMapState;
import app.map.demand.ZoneLoadingRepository;

import app.driver.profile2.NetworkMapZonesResponse;

import app.truetime.ServerTimeProvider;

import network.ContextNetworkUtilsKt;

import app.common.Optional;

import app.errors.ErrorClassifier;

import app.map3.GoogleMapFragment;

import app.map3.PolygonBounds;

import kotlin.Pair;

public final class PredicateFilter implements Predicate {
    /**
     * Selects the branch in test. Only 0 to 16 have their own case; any other value, including the
     * 17 set by the ServerTimeProvider constructor, falls to default.
     */
    public final int kind;
    /**
     * Must have the type that kind's branch casts it to. The constructors keep the two in step,
     * and a mismatch would fail with ClassCastException only when test runs.
     */
    public final Object target;

    @Override
    public final boolean test(Object input) throws Exception {
        // Shared return value: branches that reach their end without clearing it answer true.
        boolean result = true;
        switch (this.kind) {
            case 0:
                WilhelmActivityWatcher watcher = (WilhelmActivityWatcher) this.target;
                Pair robotPair = (Pair) input;
                Intrinsics.checkNotNullParameter(watcher, "this$0");
                Intrinsics.checkNotNullParameter(robotPair, "$dstr$prevRobot$currRobot");
                RobotType prevRobot = (RobotType) robotPair.getFirst();
                RobotType currRobot = (RobotType) robotPair.getSecond();
                // Passes only when the previous robot is offline and the current one is not. For
                // example, offline then online gives true, while online then offline, or offline
                // twice, gives false.
                if (watcher.isOffline(prevRobot)) {
                    Intrinsics.checkNotNullExpressionValue(currRobot, "currRobot");
                    if (!watcher.isOffline(currRobot)) {
                        return result;
                    }
                }
                return false;
            case 1:
                OrderLocationSubscriber subscriber = (OrderLocationSubscriber) this.target;
                Throwable parseError = (Throwable) input;
                Intrinsics.checkNotNullParameter(subscriber, "this$0");
                Intrinsics.checkNotNullParameter(parseError, "error");
                // The error is handed to the subscriber wrapped in a new Exception that keeps it
                // as the cause. Returning true afterwards lets every error through this filter, so
                // downstream still sees it.
                subscriber.onParseError(new Exception("Tracker locator Tracker.MessageType.ORDER_RIDER_LOCATION_UNKNOWN parsing error", parseError));
                return true;
            case 2:
                ExponentialBackoffRetry retry = (ExponentialBackoffRetry) this.target;
                Throwable retryError = (Throwable) input;
                Intrinsics.checkNotNullParameter(retry, "this$0");
                Intrinsics.checkNotNullParameter(retryError, "it");
                // Only reads the counter; with limit 3, counts 0 to 2 give true and 3 gives
                // false, so incrementing must happen elsewhere.
                return retry.attemptCount.get() < retry.limit.intValue();
            case 3:
                ErrorClassifier classifier = (ErrorClassifier) this.target;
                Throwable error = (Throwable) input;
                Intrinsics.checkNotNullParameter(classifier, "this$0");
                Intrinsics.checkNotNullParameter(error, "it");
                // Rejects exactly the errors the classifier marks as the special bad request and
                // lets all other errors through.
                return !classifier.isSpecialBadRequest(error);
            case 4:
                SupportLogDependencies dependencies = (SupportLogDependencies) this.target;
                List list = (List) input;
                Intrinsics.checkNotNullParameter(dependencies, "this$0");
                Intrinsics.checkNotNullParameter(list, "list");
                // The dependencies object is only null-checked. The limit is strict, so a list of
                // 19 items passes and a list of 20 is dropped.
                return list.size() < 20;
            case 5:
                Order order = (Order) this.target;
                Order updatedOrder = (Order) input;
                Intrinsics.checkNotNullParameter(order, "$order");
                Intrinsics.checkNotNullParameter(updatedOrder, "it");
                // The emitted order is only null-checked; the answer comes from the status of the
                // order captured at construction. Every item passes or every item fails, depending
                // on whether that order is ASSIGNED when test runs.
                return order.getStatus() == OrderStatus2.ASSIGNED;
            case 6:
                OptionalFilter filter = (OptionalFilter) this.target;
                Optional optional = (Optional) input;
                Intrinsics.checkNotNullParameter(filter, "$tmp0");
                // Delegates to the wrapped function and unboxes its Boolean result, so the filter
                // answers whatever the function answers for this optional.
                return ((Boolean) filter.invoke(optional)).booleanValue();
            case 7:
                PickUpPointFloatingMessageUseCaseImpl useCase = (PickUpPointFloatingMessageUseCaseImpl) this.target;
                ActiveOrder activeOrder = (ActiveOrder) input;
                Intrinsics.checkNotNullParameter(useCase, "this$0");
                Intrinsics.checkNotNullParameter(activeOrder, "it");
                // Passes orders whose id differs from the last requested id. Intrinsics.areEqual
                // is null-safe, so while no id has been stored, any order with a non-null id
                // passes.
                return !Intrinsics.areEqual(useCase.lastRequestedOrderId.get(), activeOrder.getOrder().getId());
            case 8:
                DemandMapState demandMapState = (DemandMapState) this.target;
                Chunked chunked = (Chunked) input;
                Intrinsics.checkNotNullParameter(demandMapState, "this$0");
                Intrinsics.checkNotNullParameter(chunked, "it");
                Integer version = chunked.getVersion();
                int lastVersion = demandMapState.getLastResponseVersion();
                // Drops a chunk only when it carries a version equal to the last one seen. With a
                // last version of 5, a chunk at 5 is dropped, a chunk at 6 passes, and a chunk
                // with no version always passes.
                return version == null || version.intValue() != lastVersion;
            case 9:
                ZoneLoadingRepository repository = (ZoneLoadingRepository) this.target;
                NetworkMapZonesResponse zonesResponse = (NetworkMapZonesResponse) input;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(zonesResponse, "it");
                // The response is converted to the same key-to-value form as the cache before the
                // two are compared.
                Map<String, Long> zoneMap = repository.toZoneMap(zonesResponse);
                Set<String> cachedKeys = repository.getZoneCache().keySet();
                LinkedHashMap<String, Long> newZones = (LinkedHashMap<String, Long>) zoneMap;
                // Set equality ignores order, so the same zone ids in a different order count as
                // unchanged keys.
                boolean keysChanged = !Intrinsics.areEqual(cachedKeys, newZones.keySet());
                if (!keysChanged) {
                    // Same zone keys: report a change only if a cached value differs.
                    for (String keyCache : repository.getZoneCache().keySet()) {
                        if (!Intrinsics.areEqual(repository.getZoneCache().get(keyCache), newZones.get(keyCache))) {
                            return result;
                        }
                    }
                }
                // Reached with keysChanged true when the key sets differ, or with false after
                // every cached value matched. Example: cache {a=1}, response {a=1} gives false;
                // {a=2} gives true; {a=1, b=1} gives true.
                return keysChanged;
            case 10:
                PartnersRepositoryImpl.RetryCounterErrorHandler errorHandler = (PartnersRepositoryImpl.RetryCounterErrorHandler) this.target;
                Throwable partnersError = (Throwable) input;
                Intrinsics.checkNotNullParameter(errorHandler, "this$0");
                Intrinsics.checkNotNullParameter(partnersError, "it");
                // Only reads the counter. Below 7 every error passes; from 7 on, test throws a
                // plain Exception, which leaves the predicate instead of returning false.
                if (errorHandler.retryCount.get() >= 7) {
                    throw new Exception();
                }
                return true;
            case 11:
                PhotoCheckActionModel actionModel = (PhotoCheckActionModel) this.target;
                Optional photoOptional = (Optional) input;
                Intrinsics.checkNotNullParameter(actionModel, "$actionModel");
                Intrinsics.checkNotNullParameter(photoOptional, "it");
                // The emitted optional is only null-checked; the item passes while the captured
                // action's computed TTL is still above zero milliseconds.
                return PhotoCheckActionModelKt.computeTtlInMs(actionModel) > 0;
            case 12:
                ChatMessagesLoader loader = (ChatMessagesLoader) this.target;
                List messages = (List) input;
                Intrinsics.checkNotNullParameter(loader, "this$0");
                Intrinsics.checkNotNullParameter(messages, "it");
                RegistrationDocument pendingMessage = (RegistrationDocument) CollectionsKt.firstOrNull(loader.getCurrentMessages());
                // If CollectionsKt.firstOrNull yields null, null is compared with lastMessageId, so the check passes
                // whenever lastMessageId is set.
                return !Intrinsics.areEqual(pendingMessage == null ? null : pendingMessage.getDocumentId(), loader.getLastMessageId());
            case 13:
                GpsPackPresenter gpsPackPresenter = (GpsPackPresenter) this.target;
                Long tick = (Long) input;
                // The tick value is ignored. Every tick logs the current flag and passes only
                // while requestFinished is true.
                boolean started = gpsPackPresenter.requestFinished;
                AppUtils.logSenderIsIdle(started, ResponseType.ADD_GPS_PACK);
                if (!started) {
                    result = false;
                }
                return result;
            case 14:
                OrderOfferManager offerManager = (OrderOfferManager) this.target;
                Unit unit = (Unit) input;
                // The unit tick only triggers the check; a tick passes only while the offer
                // delivery holds no active order.
                return !offerManager.offerDelivery.getHasActiveOrder();
            case 15:
                LatLngBounds visibleBounds = (LatLngBounds) this.target;
                Map.Entry polygonEntry = (Map.Entry) input;
                // The polygon's bounds come from the entry's value; the entry's key is not used.
                int defaultIndex = GoogleMapFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(polygonEntry, "it");
                PolygonBounds bounds = (PolygonBounds) polygonEntry.getValue();
                Intrinsics.checkNotNullExpressionValue(visibleBounds, "bounds");
                Objects.requireNonNull(bounds);
                // Standard rectangle overlap test that drops the polygon only when it lies wholly
                // beyond one side of the visible area. Edges that merely touch count as outside.
                // With a visible southwest latitude of 10, a polygon whose northeast latitude is
                // exactly 10 is dropped, while one at 10.1 passes if the other three sides also
                // overlap.
                if (bounds.getNorthEast().latitude <= visibleBounds.southwest.latitude || bounds.getNorthEast().longitude <= visibleBounds.southwest.longitude || bounds.getSouthWest().latitude >= visibleBounds.northeast.latitude || bounds.getSouthWest().longitude >= visibleBounds.northeast.longitude) {
                    result = false;
                }
                return result;
            case 16:
                OfferPresenter offerPresenter = (OfferPresenter) this.target;
                AcceptOfferData offerData = (AcceptOfferData) input;
                // If the response manager handles the response as an error, the filter passes it
                // on with true. Otherwise the raw response is serialized to JSON, logged as an
                // error, and the item is dropped.
                if (offerPresenter.responseManager.handleErrorResponse(offerData, new CallbackDispatcher(offerPresenter.responseManager))) {
                    return true;
                }
                Throwable th = new Throwable(offerPresenter.gson.toJson(offerData));
                offerPresenter.logError(th, true);
                return false;
            default:
                ServerTimeProvider timeProvider = (ServerTimeProvider) this.target;
                Long timerTick = (Long) input;
                Intrinsics.checkNotNullParameter(timeProvider, "this$0");
                Intrinsics.checkNotNullParameter(timerTick, "it");
                // Reached for kind 17. The tick is ignored; connectivity is checked through the
                // provider's context, logged, and returned, so ticks pass only while a connection
                // is reported.
                boolean online = ContextNetworkUtilsKt.isConnected(timeProvider.context);
                a_2.a.o(Intrinsics.stringPlus("isOnline: ", Boolean.valueOf(online)));
                return online;
        }
    }

    /**
     * Each constructor fixes the kind that test uses for its target type. Overloads are resolved
     * by the argument's static type, so the declared type passed in picks the branch.
     */
    public PredicateFilter(SupportLogDependencies target) {
        this.kind = 4;
        this.target = target;
    }

    public PredicateFilter(LatLngBounds target) {
        this.kind = 15;
        this.target = target;
    }

    public PredicateFilter(ServerTimeProvider target) {
        this.kind = 17;
        this.target = target;
    }

    public PredicateFilter(DemandMapState target) {
        this.kind = 8;
        this.target = target;
    }

    public PredicateFilter(ZoneLoadingRepository target) {
        this.kind = 9;
        this.target = target;
    }

    public PredicateFilter(OptionalFilter target) {
        this.kind = 6;
        this.target = target;
    }

    public PredicateFilter(OrderLocationSubscriber target) {
        this.kind = 1;
        this.target = target;
    }

    public PredicateFilter(GpsPackPresenter target) {
        this.kind = 13;
        this.target = target;
    }

    public PredicateFilter(ErrorClassifier target) {
        this.kind = 3;
        this.target = target;
    }

    public PredicateFilter(WilhelmActivityWatcher target) {
        this.kind = 0;
        this.target = target;
    }

    public PredicateFilter(ExponentialBackoffRetry target) {
        this.kind = 2;
        this.target = target;
    }

    public PredicateFilter(PickUpPointFloatingMessageUseCaseImpl target) {
        this.kind = 7;
        this.target = target;
    }

    public PredicateFilter(Order target) {
        this.kind = 5;
        this.target = target;
    }

    public PredicateFilter(ChatMessagesLoader target) {
        this.kind = 12;
        this.target = target;
    }

    public PredicateFilter(PartnersRepositoryImpl.RetryCounterErrorHandler target) {
        this.kind = 10;
        this.target = target;
    }

    public PredicateFilter(PhotoCheckActionModel target) {
        this.kind = 11;
        this.target = target;
    }

    public PredicateFilter(OrderOfferManager target) {
        this.kind = 14;
        this.target = target;
    }

    public PredicateFilter(OfferPresenter target) {
        this.kind = 16;
        this.target = target;
    }
}
