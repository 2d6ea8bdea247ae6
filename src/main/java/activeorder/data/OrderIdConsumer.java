/*
 * Side-effect consumer for the pick-up stream, with two modes. Mode 0 records the order whose
 * coordinates arrived, and any other mode records the order a message was produced for. Both write
 * the owner's in-memory references, and the preferences too, so DestinationLocationCombiner sees
 * the new ids on its next combined value.
 */
package activeorder.data;

import app.common.Optional;
import app.order3.PointsState;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class OrderIdConsumer implements Consumer {
    public final int mode;

    public final PickUpPointFloatingMessageUseCaseImpl owner;

    public final String orderId;

    public OrderIdConsumer(final PickUpPointFloatingMessageUseCaseImpl owner, final String orderId, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public final void accept(final Object value) {
        switch (mode){
            case 0:{
                PickUpPointFloatingMessageUseCaseImpl owner = this.owner;
                String orderId = this.orderId;
                Optional it = ((Optional) (value));
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(orderId, "$orderId");
                // Storage is written only when the id changes, so repeated emissions for one order
                // do not rewrite it.
                if (!Intrinsics.areEqual(orderId, owner.lastReceivedCoordinateOrderId.get())) {
                    owner.preferencesStorage.putString("PickUpPointFloatingMessageLastReceivedCoordinateOrderId", orderId);
                }
                // The in-memory reference is set on every value, so the combiner's flag for new
                // coordinates turns false after the first emission.
                owner.lastReceivedCoordinateOrderId.set(orderId);
            }break;
            default:{
                PickUpPointFloatingMessageUseCaseImpl owner = this.owner;
                String orderId = this.orderId;
                PointsState it = ((PointsState) (value));
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(orderId, "$orderId");
                // Once this is set, the combiner's id check fails for this order, so later values
                // for it stay empty.
                owner.lastRequestedOrderId.set(orderId);
                owner.preferencesStorage.putString("PickUpPointFloatingMessageOrderId", orderId);
            }break;
        }
    }
}
