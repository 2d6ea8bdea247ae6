package app.orders.mapping;

import app.common.Optional;

/**
 * Maps the active order stream to whether the driver can set "on way": only while an order is
 * held (ObserveCheckDriverCanSetOnWayUseCase's own rule).
 */
public final class OnWayMappers implements oj.i_2 {

    public static final OnWayMappers CAN_SET_ON_WAY = new OnWayMappers();

    @Override
    public final Object apply(Object obj) {
        Optional order = (Optional) obj;
        wk.j_2.e(order, "order");
        return Boolean.valueOf(order.present);
    }
}
