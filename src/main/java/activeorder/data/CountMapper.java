/*
 * Maps each Long count from an Rx stream to an AssignedOrderTimer that carries the inclusive flag
 * fixed at construction.
 */
package activeorder.data;

import app.order.model.AssignedOrderTimer;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

public final class CountMapper implements Function {
    public final boolean inclusive;

    public CountMapper(final boolean inclusive) {
        this.inclusive = inclusive;
    }

    @Override
    public final Object apply(final Object count) {
        boolean inclusive = this.inclusive;
        Long count2 = ((Long) (count));
        Intrinsics.checkNotNullParameter(count2, "count");
        // The long is narrowed to int, so 5L gives 5, while values past the int range wrap.
        return new AssignedOrderTimer(((int) (count2.longValue())), inclusive);
    }
}
