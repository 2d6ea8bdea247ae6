/*
 * Two conversion helpers: one keys list items by their position as text, and one turns a GeoPoint
 * into a LatLng.
 */
package app.map2;

import com.google.android.gms.maps.model.LatLng;

import dj.b_2;

import gf.s0_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.zennomex.driver.api.data.GeoPoint;

import wk.j_2;

public final class MapHelpers implements b_2 {
    /**
     * Keys follow iteration order starting at "0", so [a, b] becomes {"0": a, "1": b}; an empty
     * list gives an empty map.
     */
    public static final Map toIndexedMap(List objects) {
        Map result = new HashMap<>();
        int index = 0;
        for (Object obj : objects) {
            int next = index + 1;
            // Guards against index overflow.
            if (index < 0) {
                s0_2.U();
                throw null;
            }
            result.put(String.valueOf(index), obj);
            index = next;
        }
        return result;
    }

    public static final LatLng toLatLng(GeoPoint point2) {
        j_2.e(point2, "<this>");
        return new LatLng(point2.latitude, point2.longitude);
    }
}
