package activeorder.data;

import app.order.model.AssignedOrderTimer;
import checks.Intrinsics;
import functions.Mapper;

public final class CountMapper implements Mapper {
    public final boolean inclusive;

    public CountMapper(final boolean inclusive) {
        this.inclusive = inclusive;
    }

    @Override
    public final Object apply(final Object count) {
        boolean inclusive = this.inclusive;
        Long count2 = ((Long) (count));
        Intrinsics.checkNotNullParameter(count2, "count");
        // The long is narrowed with an int cast, so counts beyond int range wrap instead of
        // failing.
        return new AssignedOrderTimer(((int) (count2.longValue())), inclusive);
    }
}
