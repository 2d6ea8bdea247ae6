/*
 * Routes marker clicks and camera moves from Google Maps to GoogleMapFragment. A click reaches the
 * fragment's mapClickHandler only when the marker is tagged with an app marker, and each camera
 * move publishes StartMoving and then refreshes markers.
 */
package app.map3;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import app.map.model.MapCameraState;
import mapview.BaseMapFragment;

import kotlin.jvm.functions.Function1;

import wk.j_2;

public final class MarkerCameraListener implements GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraMoveListener {
    public final GoogleMapFragment owner;

    public MarkerCameraListener(GoogleMapFragment googleMapFragment, int kind) {
        this.owner = googleMapFragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        BaseMapFragment fragment = this.owner;
        int defaultZoom = GoogleMapFragment.DEFAULT_INDEX;
        j_2.e(fragment, "this$0");
        Object tag = marker.getTag();
        app.map.marker.Marker mapMarker;
        // A marker with no tag or a tag of another type is ignored, and so is any click while
        // mapClickHandler is null.
        if (tag instanceof app.map.marker.Marker) {
            mapMarker = (app.map.marker.Marker) tag;
        } else {
            mapMarker = null;
        }
        if (mapMarker != null) {
            Function1 listener = fragment.mapClickHandler;
            if (listener != null) {
                listener.invoke(mapMarker);
            }
        }
        // Returning true marks the click as consumed, so Google Maps skips its default centering
        // and info window for every marker, handled or not.
        return true;
    }

    @Override
    public void onCameraMove() {
        GoogleMapFragment fragment = this.owner;
        int defaultZoom = GoogleMapFragment.DEFAULT_INDEX;
        j_2.e(fragment, "this$0");
        fragment.notifyMapStateChanged(MapCameraState.CameraMovement.StartMoving);
        fragment.updateMarkersOnMove();
        fragment.dispatchCameraMove();
    }
}
