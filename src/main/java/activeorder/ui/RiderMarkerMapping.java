package activeorder.ui;

import app.activeorder.mapping.RiderMarkerMapper;
import app.map.marker.RiderMarker;
import app.order4.Order;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import ru.zennomex.driver.api.data.GeoPoint;

/**
 * Turns the three values ActiveOrderViewModel2 combines for the rider marker (the order, the
 * rider's geo points, whether the rider's location is relevant) into the marker. No order gives
 * no marker (null), which makes the screen reset the map's rider marker.
 */
public final class RiderMarkerMapping implements Function1<Triple<Object, Object, Object>, RiderMarker> {
    private final RiderMarkerMapper mapper;

    public RiderMarkerMapping(RiderMarkerMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RiderMarker invoke(Triple<Object, Object, Object> values) {
        Order order = (Order) values.getFirst();
        if (order == null) return null;
        return mapper.apply(new Triple<>(order, (Pair<GeoPoint, GeoPoint>) values.getSecond(), (Boolean) values.getThird()));
    }
}
