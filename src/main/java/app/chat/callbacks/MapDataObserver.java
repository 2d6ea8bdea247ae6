/*
 * Applies values from observed map data sources to a map fragment, with one observer per mode
 * choosing how the value is cast and drawn. Each branch reads the fragment's map view at the
 * moment of the change. A missing map view means drawing is skipped, but the marker and polygon
 * branches still update the presenter's lists. Those lists on the presenter are the state shared
 * with the rest of the map screen. Mode 0 sets zoom, 1 and 2 redraw destination markers and
 * points, 3 and 4 apply marker diffs, and 5 and the default apply polygon diffs.
 */
package app.chat.callbacks;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.map.marker.DestinationMarker;
import app.map.marker.DestinationMarkerType;
import app.map.marker.Marker;
import app.map.marker.OrderStatusLocationType;
import app.map.marker.WashStationMarker;
import app.map.model.MapBounds;
import app.map.update.UpdateMarkerListData;
import app.map.update.UpdatePolygonListData;
import app.map.update.UpdateWashStationsMarkerListData;
import polygons.Demand;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import mapicons.MapIconFactory;
import mapview.MapView2;
import ru.zennomex.driver.R;
import ru.zennomex.driver.map.MapFragment;
import app.map.model.MapCameraState;

public final class MapDataObserver implements Observer {
    /**
     * The value type of the observed source must match the cast in the branch for this mode, or
     * onChanged throws ClassCastException.
     */
    public final int mode;

    public final MapFragment fragment;

    public MapDataObserver(MapFragment fragment, int mode) {
        super();
        this.mode = mode;
        // Every mode, listed or not, stores the fragment in the same way.
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                this.fragment = fragment;
                break;
        }
    }

    @Override
    public final void onChanged(Object t) {

        int n = mode;
        switch (n) {
            case 0: {
                MapFragment it = fragment;
                Integer zoom = (Integer) t;
                Intrinsics.checkNotNullParameter(it, "this$0");
                MapView2 mapView = it.getMap();
                // A zoom change that arrives before the map view exists is dropped, not queued.
                if (mapView != null) {
                    mapView.setZoomLevel(zoom);
                    break;
                }
                break;
            }
            case 1: {
                MapFragment it = fragment;
                List markers = (List) t;
                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullExpressionValue(markers, "it");
                MapView2 mapView = it.getMap();
                if (mapView != null) {
                    // Each emitted list is treated as the full set: the map is reset once, then
                    // every marker in the list is added again.
                    mapView.onMapReset();
                }
                Iterable iterable = markers;
                for (Object element$iv : iterable) {
                    DestinationMarker marker2 = (DestinationMarker)element$iv;
                    MapView2 mapView2 = it.getMap();
                    // The map view is fetched again for each marker, so a marker is skipped if
                    // there is no map view at that moment.
                    if (mapView2 == null) continue;
                    Marker marker = marker2.marker;
                    MapIconFactory mapIconFactory = it.getMarkerIconFactory();
                    // Throws NullPointerException if the icon factory is null, but only once a
                    // marker is actually drawn.
                    Intrinsics.checkNotNull(mapIconFactory);
                    DestinationMarkerType destinationMarkerType = marker2.destinationMarkerType;
                    // The icon depends on the location type. A marker at PICKUP uses its type's
                    // pickup icon, and any other location type uses the type's destination icon.
                    mapView2.addMarker(marker, mapIconFactory.loadResourceBitmap(marker2.orderStatusLocationType == OrderStatusLocationType.PICKUP ? destinationMarkerType.getPickupIconResource() : destinationMarkerType.getDestinationIconResource()), marker2.destinationMarkerType);
                }
                break;
            }
            case 2: {
                MapFragment it = fragment;
                List list = (List) t;
                Intrinsics.checkNotNullParameter(it, "this$0");
                MapView2 mapView = it.getMap();
                if (mapView != null) {
                    // The list is null-checked only when a map view exists. With no map view, the
                    // list is ignored.
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    mapView.showPoints(list);
                    break;
                }
                break;
            }
            case 3: {
                MapFragment it = fragment;
                UpdateMarkerListData it2 = (UpdateMarkerListData) t;
                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "updateData");
                Iterator iterator = it2.getAddingList().iterator();
                while (iterator.hasNext()) {
                    Marker marker = (Marker)iterator.next();
                    // Added markers are drawn through the fragment with the road-gate drawable.
                    // Removals below go to the map view directly.
                    it.showit(marker, R.drawable.ic_map_road_gate);
                }

                iterator = it2.getRemovingList().iterator();
                while (iterator.hasNext()) {
                    Marker marker = (Marker)iterator.next();
                    MapView2 mapView = it.getMap();
                    if (mapView != null) {
                        mapView.removeMarker(marker);
                    }
                }

                MapPresenter model = (MapPresenter) it.getViewModel();
                // The presenter's list is replaced by a mutable copy before the diff. Kotlin's
                // toMutableList returns an ArrayList, which the cast below depends on. Items are
                // added first and then removed, so a marker in both lists ends up absent. For
                // example, [A] with adding [B] and removing [B] gives [A].
                model.secondaryPolylineMarkers = CollectionsKt.toMutableList(model.secondaryPolylineMarkers);
                List secondaryPolylineMarkers = model.secondaryPolylineMarkers;
                List<Marker> addingList = it2.getAddingList();
                ((ArrayList) secondaryPolylineMarkers).addAll(addingList);
                model.secondaryPolylineMarkers.removeAll(it2.getRemovingList());
                break;
            }
            case 4: {
                MapFragment it = fragment;
                UpdateWashStationsMarkerListData it2 = (UpdateWashStationsMarkerListData) t;
                Intrinsics.checkNotNullParameter(it, "this$0");
                MapCameraState cameraState = ((MapPresenter) it.getViewModel()).cameraState;
                // Zone subscription needs a camera state. The map bounds may be null when there is
                // no map view. The presenter's label list is updated either way.
                if (cameraState != null) {
                    Intrinsics.checkNotNullExpressionValue(it2, "updateData");
                    MapView2 mapView = it.getMap();
                    MapBounds mapBounds = mapView == null ? null : mapView.getCamera();
                    it.subscribeToZones(it2, cameraState, mapBounds);
                }
                MapPresenter model = (MapPresenter) it.getViewModel();
                Intrinsics.checkNotNullExpressionValue(it2, "updateData");
                model.labelMarkers = CollectionsKt.toMutableList(model.labelMarkers);
                List labelMarkers = model.labelMarkers;
                List<WashStationMarker> addingList = it2.getAddingList();
                ((ArrayList) labelMarkers).addAll(addingList);
                model.labelMarkers.removeAll(it2.getRemovingList());
                break;
            }
            case 5: {
                MapFragment it = fragment;
                UpdatePolygonListData it2 = (UpdatePolygonListData) t;
                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "updateData");
                // Map calls run in this order: removals, then updated (old, new) pairs, then
                // additions.
                for (Demand point : it2.getRemovingList()) {
                    MapView2 mapView = it.getMap();
                    if (mapView == null) continue;
                    mapView.showDetails(point);
                }
                for (Pair pair : it2.getUpdatingList()) {
                    MapView2 mapView = it.getMap();
                    if (mapView == null) continue;
                    mapView.showConnection((Demand)pair.getFirst(), (Demand)pair.getSecond());
                }
                for (Demand point : it2.getAddingList()) {
                    // Low memory stops the remaining additions, but the presenter diff below still
                    // takes the whole update.
                    if (it.checkLowMemory()) break;
                    MapView2 mapView = it.getMap();
                    if (mapView == null) continue;
                    mapView.hideDetails(point);
                }
                MapPresenter model = (MapPresenter) it.getViewModel();
                // The diff result replaces the presenter's polygonPoints instead of changing the
                // list in place.
                model.polygonPoints = model.applyPolygonDiff(model.polygonPoints, it2);
                break;
            }
            default: {
                MapFragment it = fragment;
                UpdatePolygonListData it2 = (UpdatePolygonListData) t;
                Intrinsics.checkNotNullParameter(it, "this$0");
                MapPresenter model = (MapPresenter) it.getViewModel();
                Intrinsics.checkNotNullExpressionValue(it2, "updateData");
                // The presenter diff is applied before drawing, and also when there is no map
                // view. Drawing then runs additions, updated pairs and removals, in that order.
                model.polygonWithLabelPoints = model.applyPolygonDiff(model.polygonWithLabelPoints, it2);
                MapView2 mapView = it.getMap();
                if (mapView != null) {
                    mapView.showRoutePoints(it2.getAddingList());
                    for (Pair pair : it2.getUpdatingList()) {
                        mapView.showPath((Demand)pair.getFirst(), (Demand)pair.getSecond());
                    }
                    Iterator iterator = it2.getRemovingList().iterator();
                    while (iterator.hasNext()) {
                        Demand point = (Demand)iterator.next();
                        mapView.showAnchor(point);
                    }
                    break;
                }
            }
        }
    }
}
