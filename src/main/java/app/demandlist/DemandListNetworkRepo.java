package app.demandlist;

import android.location.Location;
import android.os.Build;

import app.api.model.OrderState;

import io.reactivex.functions.Function;

/**
 * Only its MAPPER is used: a location fix turned into a fresh status request that carries where the
 * driver is (background.DispatchCallable kind 17; OrderRepositoryImpl's status update then fills in
 * the order, status and confirmation).
 */
public final class DemandListNetworkRepo {

    public static final Function<Location, OrderState> MAPPER = location -> {
        OrderState state = new OrderState();
        state.setLatitude(location.getLatitude());
        state.setLongitude(location.getLongitude());
        state.setTimestamp(location.getTime());
        state.setSpeed(location.getSpeed());
        state.setHasSpeed(location.hasSpeed());
        // The speed-accuracy getters exist only from API 26, as in SetOrderStatusMapper.
        if (Build.VERSION.SDK_INT >= 26) {
            state.setSpeedHasAccuracy(location.hasSpeedAccuracy());
            state.setSpeedAccuracy(location.getSpeedAccuracyMetersPerSecond());
        }
        return state;
    };

    private DemandListNetworkRepo() {
    }
}
