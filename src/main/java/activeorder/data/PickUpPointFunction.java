/*
 * Rx function with two modes on one owner. Mode 0 turns an order id into a stream of PointsState
 * values for the pick-up message, and any other mode turns a GeoPoint into an Optional Location.
 * Mode 0 narrows the active-order stream and switches to the destination. It then combines the
 * destination with driver locations through DestinationLocationCombiner and records ids through
 * both OrderIdConsumer modes, placed around the presence filter.
 */
package activeorder.data;

import android.location.Location;

import app.common.Optional;
import app.definition.AppHelpersKt;
import app.errorlog.CallbackDispatcher;
import app.map.visibility.ModelMapper;
import xj.v_2;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import ru.zennomex.driver.api.data.GeoPoint;
import app.mappers.PredicateFilter;
import dispatch2.TaggedFunction;
import app.devicestatus.LocationPredicate;
import io.reactivex.Observable;

import java.util.Objects;

public final class PickUpPointFunction implements Function {
    public final int mode;

    public final PickUpPointFloatingMessageUseCaseImpl owner;

    public PickUpPointFunction(final PickUpPointFloatingMessageUseCaseImpl owner,final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object apply(final Object orderId) {
        switch (mode){
            case 0:{
                PickUpPointFloatingMessageUseCaseImpl owner = this.owner;
                String orderId2 = ((String) (orderId));
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(orderId2, "it");
                Observable activeOrderStream = owner.getActiveOrderObservableUseCase.execute(orderId2);
                LocationPredicate locationPredicate = LocationPredicate.IS_ASSIGNED;
                Objects.requireNonNull(activeOrderStream);
                // The order stream is wrapped first with IS_ASSIGNED and then with the owner's
                // PredicateFilter, before any destination lookup.
                v_2 filteredObservable = new v_2<>(activeOrderStream,locationPredicate);
                PredicateFilter activeOrderCheck = new PredicateFilter(owner);
                Observable stream = new v_2<>(filteredObservable,activeOrderCheck);
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(owner);
                // switchMap drops the previous inner stream whenever the order stream emits, so
                // only the latest order value feeds the combiner.
                Observable observable = stream.doOnNext(callbackDispatcher).switchMap(new TaggedFunction(owner));
                Observable locations = owner.lastLocationUseCase.getLastLocationObservable();
                DestinationLocationCombiner destinationLocationCombiner = new DestinationLocationCombiner(owner,orderId2);
                // combineLatest emits once both sides have a value and again on each new one. The
                // mode 0 consumer runs here, before empty results are dropped.
                Observable observable2 = Observable.combineLatest(observable,locations,destinationLocationCombiner).doOnNext(new OrderIdConsumer(owner,orderId2,0));
                app.runtime.dispatch.LocationPredicate presentFilter = app.runtime.dispatch.LocationPredicate.IS_PRESENT;
                Observable observable3 = new v_2<>(observable2,presentFilter);
                Function mapper = ModelMapper.POINTS_STATE;
                // The mode 1 consumer runs once per mapped PointsState and marks the order as
                // requested.
                return observable3.map(mapper).doOnNext(new OrderIdConsumer(owner,orderId2,1));
            }
            default:{
                PickUpPointFloatingMessageUseCaseImpl owner = this.owner;
                // In this mode the argument is a GeoPoint, despite the parameter name.
                GeoPoint it = ((GeoPoint) (orderId));
                Objects.requireNonNull(owner);
                Location location = AppHelpersKt.toLocation(it);
                return new Optional(location);
            }
        }
    }
}
