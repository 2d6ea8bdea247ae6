package surge;

import app.map.model.MapBounds;
import java.util.List;
import lj.o_2;
import polygons.Demand;

/** The taxi demand zones, within the map's bounds or all of them (CombinedDemandRepository). */
public interface TaxiDemandRepository {
    o_2<List<Demand>> observeDemand(MapBounds bounds);

    o_2<List<Demand>> observeDemand();
}
