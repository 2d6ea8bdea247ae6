/*
 * Pushes observed route, padding, marker, rider and polygon updates from the map presenter into
 * the fragment's map view, choosing the behaviour by mode. Each branch casts the value to the type
 * its source emits and reads the map view when the change arrives. Marker diffs, the rider marker
 * and polygon diffs are also written back into the presenter. The presenter's copies then stay in
 * step with what was sent to the map, even when no map view exists yet.
 */
package app.chat.callbacks;

import android.content.Context;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.map.marker.DrawRouteData;
import app.map.marker.GasStationMarker;
import app.map.marker.Marker;
import app.map.marker.RiderMarker;
import app.map.marker.RoutePoints;
import app.map.model.MapBounds;
import app.map.model.MapCameraState;
import app.map.ui.MapPaddingData;
import app.map.update.UpdateGasStationsMarkerListData;
import app.map.update.UpdateMarkerListData;
import app.map.update.UpdatePolygonListData;
import valterex.ValteRexViewUpdateAnimator;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import mapview.MapView2;
import ru.zennomex.driver.R;
import ru.zennomex.driver.map.MapFragment;

public final class MapObserver implements Observer {
    /**
     * The value type of the observed source must match the cast in the branch for this mode, or
     * onChanged throws ClassCastException.
     */
    public final int mode;

    public final MapFragment fragment;

    public MapObserver(MapFragment fragment, int mode) {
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
            default:
                this.fragment = fragment;
                break;
        }
    }

    @Override
    public final void onChanged(Object t) {

        int index = mode;
        switch (index) {
            case 0: {
                MapFragment it = fragment;
                RoutePoints it2 = (RoutePoints) t;
                Intrinsics.checkNotNullParameter(it, "this$0");
                MapView2 mapView = it.getMap();
                // With no map view, the route update is dropped, not queued. No route points (the
                // presenter's clearRoute) only clear the route.
                if (mapView != null) {
                    mapView.clearRoute();
                    // Clearing happens before a listener is set, so a new route replaces the old
                    // one instead of adding to it.
                    if (it2 != null) mapView.setMapListener(it2);
                    break;
                }
                break;
            }
            case 1: {
                MapFragment it = fragment;
                MapPaddingData it2 = (MapPaddingData) t;
                Intrinsics.checkNotNullParameter(it, "this$0");
                MapView2 mapView = it.getMap();
                if (mapView != null) {
                    // The padding value is null-checked only when a map view exists.
                    Intrinsics.checkNotNullExpressionValue(it2, "it");
                    mapView.showRouteOverlay(it2);
                    break;
                }
                break;
            }
            case 2: {
                MapFragment it = fragment;
                UpdateMarkerListData it2 = (UpdateMarkerListData) t;
                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "updateData");
                Iterator iterator = it2.getAddingList().iterator();

                while(iterator.hasNext()) {
                    Marker marker = (Marker)iterator.next();
                    // Added markers are drawn through the fragment with the camera drawable.
                    it.showit(marker, R.drawable.ic_map_camera);
                }

                iterator = it2.getRemovingList().iterator();

                while(iterator.hasNext()) {
                    Marker marker = (Marker)iterator.next();
                    MapView2 mapView = it.getMap();
                    if (mapView != null) {
                        mapView.removeMarker(marker);
                    }
                }

                MapPresenter model = (MapPresenter) it.getViewModel();
                // The list is replaced by a mutable ArrayList copy, then added to and removed
                // from. A marker in both the adding and removing lists is left out.
                model.polylineMarkers = CollectionsKt.toMutableList(model.polylineMarkers);
                List polylineMarkers = model.polylineMarkers;
                List<Marker> addingList = it2.getAddingList();
                ((ArrayList) polylineMarkers).addAll(addingList);
                model.polylineMarkers.removeAll(it2.getRemovingList());
                break;
            }
            case 3: {
                MapFragment it = fragment;
                UpdateGasStationsMarkerListData it2 = (UpdateGasStationsMarkerListData) t;
                Intrinsics.checkNotNullParameter(it, "this$0");
                MapCameraState cameraState = ((MapPresenter) it.getViewModel()).cameraState;
                // Marker subscription runs only once the presenter has a camera state. The
                // presenter's list is updated even without one.
                if (cameraState != null) {
                    Intrinsics.checkNotNullExpressionValue(it2, "updateData");
                    MapView2 mapView = it.getMap();
                    MapBounds mapBounds = mapView == null ? null : mapView.getCamera();
                    it.subscribeToMarkers(it2, cameraState, mapBounds);
                }
                MapPresenter model = (MapPresenter) it.getViewModel();
                Intrinsics.checkNotNullExpressionValue(it2, "updateData");
                model.polygonMarkers = CollectionsKt.toMutableList(model.polygonMarkers);
                List polygonMarkers = model.polygonMarkers;
                List<GasStationMarker> addingList = it2.getAddingList();
                ((ArrayList) polygonMarkers).addAll(addingList);
                model.polygonMarkers.removeAll(it2.getRemovingList());
                break;
            }
            case 4: {
                MapFragment it = fragment;
                Pair it2 = (Pair) t;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // The pair is (previous, current) rider marker. If only the current one exists, a
                // new animator becomes the map transition. If both exist, the existing map marker
                // gets the new data. If only the previous one exists, its marker is selected. When
                // both are null, the map is left untouched. riderMarkerState always takes the
                // current value, map view or not.
                RiderMarker oldMarker = (RiderMarker) it2.getFirst();
                RiderMarker riderMarker = (RiderMarker) it2.getSecond();
                if (oldMarker == null && riderMarker != null) {
                    Context context = it.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    ValteRexViewUpdateAnimator valteRexViewUpdateAnimator = new ValteRexViewUpdateAnimator(context, riderMarker);
                    MapView2 mapView = it.getMap();
                    if (mapView != null) {
                        mapView.setTransition(valteRexViewUpdateAnimator);
                    }
                } else if (oldMarker != null && riderMarker != null) {
                    MapView2 mapView = it.getMap();
                    if (mapView != null) {
                        mapView.setMarkerData(oldMarker.animatedMarker.getMarker(), riderMarker);
                    }
                } else if (oldMarker != null && riderMarker == null) {
                    MapView2 mapView = it.getMap();
                    if (mapView != null) {
                        mapView.selectMarker(oldMarker.animatedMarker.getMarker());
                    }
                }
                ((MapPresenter) it.getViewModel()).riderMarkerState = riderMarker;
                break;
            }
            case 5: {
                MapFragment it = fragment;
                UpdatePolygonListData it2 = (UpdatePolygonListData) t;
                Intrinsics.checkNotNullParameter(it, "this$0");
                Intrinsics.checkNotNullExpressionValue(it2, "updateData");
                // The snapshot is drawn before the presenter's polygonWithMarkerPoints is replaced
                // by the diff result.
                it.renderSnapshot(it2);
                MapPresenter model = (MapPresenter) it.getViewModel();
                model.polygonWithMarkerPoints = model.applyPolygonDiff(model.polygonWithMarkerPoints, it2);
                break;
            }
            default: {
                MapFragment it = fragment;
                DrawRouteData it2 = (DrawRouteData) t;
                Intrinsics.checkNotNullParameter(it, "this$0");
                // Non-null route data clears the route, sets the listener and stops. If the data
                // is null, or the map view is missing, control falls through to a plain clear.
                // With null data and a map view, the route is simply cleared. With no map view,
                // nothing happens.
                if (it2 != null) {
                    MapView2 mapView = it.getMap();
                    if (mapView != null) {
                        mapView.clearRoute();
                    }
                    MapView2 it3 = it.getMap();
                    if (it3 != null) {
                        it3.setActionListener2(it2);
                    } else {
                        it3 = null;
                    }
                    if (it3 != null) {
                        break;
                    }
                }
                MapView2 mapView = it.getMap();
                if (mapView != null) {
                    mapView.clearRoute();
                    break;
                }
                break;
            }
        }
    }
}
