/*
 * Combines the order's optional destination with the driver's latest location for the
 * combineLatest call in PickUpPointFunction, and yields an Optional PointsState. It reads the
 * owner's last-requested and last-received order ids and its radius. The empty Optional lets every
 * combined pair produce a value, and a later presence filter drops the empty ones.
 */
package activeorder.data;

import android.location.Location;

import app.common.Optional;
import app.order3.PointsState;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiFunction;

public final class DestinationLocationCombiner implements BiFunction {
    public final PickUpPointFloatingMessageUseCaseImpl owner;

    public final String orderId;

    public DestinationLocationCombiner(final PickUpPointFloatingMessageUseCaseImpl owner, final String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public final Object apply(final Object destinationLocationOptional, final Object driverLocation) {
        PickUpPointFloatingMessageUseCaseImpl owner = this.owner;
        String orderId = this.orderId;
        Optional destinationLocationOptional2 = ((Optional) (destinationLocationOptional));
        Location driverLocation2 = ((Location) (driverLocation));
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(orderId, "$orderId");
        Intrinsics.checkNotNullParameter(destinationLocationOptional2, "destinationLocationOptional");
        Intrinsics.checkNotNullParameter(driverLocation2, "driverLocation");
        // This is null when the destination is absent, which short-circuits to an empty result.
        Location location = ((Location) (destinationLocationOptional2.value));
        // A state is emitted only for a new order whose destination is within the pick-up radius
        PointsState state = location != null
                && !Intrinsics.areEqual(owner.lastRequestedOrderId.get(), orderId)
                && owner.distanceBetween(location, driverLocation2) <= (float) owner.minDistanceMeters
                ? new PointsState(owner.distanceBetween(location, driverLocation2), orderId,
                        !Intrinsics.areEqual(owner.lastReceivedCoordinateOrderId.get(), orderId))
                : null;
        // Example: with a radius of 100, a distance of 80 and an order not yet requested, the
        // state carries 80. Its last flag is true only until OrderIdConsumer mode 0 records this
        // order's id, which makes it true on the first combined value.
        return new Optional(state);
    }
}
