/*
 * Consumes values for GoogleMapFragment in two ways, chosen by kind. Kind 0 moves a zone's icon
 * marker to a position worked out earlier, and any other kind records bounds for a demand polygon
 * in the fragment's polygonData map.
 */
package app.map3;

import com.google.android.gms.maps.model.Marker;

import java.util.Map;

import polygons.Demand;

import oj.f_2;

import wk.j_2;

public final class MapPositionConsumer implements f_2 {
    public final int kind;
    public final GoogleMapFragment owner;

    public MapPositionConsumer(GoogleMapFragment googleMapFragment, int kind) {
        this.kind = kind;
        this.owner = googleMapFragment;
    }

    @Override
    public final void d(Object value) {
        switch (this.kind) {
            case 0: {
                GoogleMapFragment fragment = this.owner;
                GoogleMapFragment.PolygonMarker zonePosition = (GoogleMapFragment.PolygonMarker) value;
                int defaultZoom = GoogleMapFragment.DEFAULT_INDEX;
                j_2.e(fragment, "this$0");
                // The zone may have been removed from polygonIconMarkers while its position was
                // being computed; in that case the marker is left alone and a warning is logged
                // instead.
                if (fragment.polygonIconMarkers.containsKey(zonePosition.getPolygon())) {
                    Marker marker = zonePosition.getMarker();
                    // A PolygonMarker without a marker is skipped silently.
                    if (marker != null) {
                        marker.setPosition(zonePosition.getPosition());
                    }
                } else {
                    Object[] args = new Object[0];
                    t11.a_2.a.o("map zone has removed while position was been calculated", args);
                }
                return;
            }
            default: {
                GoogleMapFragment fragment = this.owner;
                Demand demand = (Demand) value;
                int defaultZoom = GoogleMapFragment.DEFAULT_INDEX;
                j_2.e(fragment, "this$0");
                // polygonData is keyed by Demand, so it keeps one bounds entry per demand.
                Map<Demand, PolygonBounds> markers = fragment.polygonData;
                j_2.d(demand, "it");
                // A demand already present gets fresh PolygonBounds that replaces the old entry.
                markers.put(demand, new PolygonBounds(demand));
                return;
            }
        }
    }
}
