/*
 * Forwards Google Maps camera events to GoogleMapFragment. A move started by a gesture tells the
 * view model's user-action use case to stop, and camera idle refreshes markers, dispatches the
 * idle event and publishes the Idle camera state.
 */
package app.map3;

import com.google.android.gms.maps.GoogleMap;

import app.insets.BaseBindingFragment;
import app.map.model.MapCameraState;

import wk.j_2;

public final class CameraMoveListener implements GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {
    public final GoogleMapFragment owner;

    /**
     * The kind argument is not stored, so both callbacks behave the same for every instance.
     */
    public CameraMoveListener(GoogleMapFragment googleMapFragment, int kind) {
        this.owner = googleMapFragment;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        BaseBindingFragment fragment = this.owner;
        int defaultZoom = GoogleMapFragment.DEFAULT_INDEX;
        j_2.e(fragment, "this$0");
        // reason 1 means the move was started by a user gesture
        if (reason == 1) {
            ((MapUserActionObserver) fragment.getViewModel()).callActionOnMapByUserUseCase.onStop();
        }
    }

    @Override
    public void onCameraIdle() {
        GoogleMapFragment fragment = this.owner;
        int defaultZoom = GoogleMapFragment.DEFAULT_INDEX;
        j_2.e(fragment, "this$0");
        // Markers are updated before the idle dispatch and before the Idle state is published.
        fragment.updateMarkersOnIdle();
        fragment.dispatchCameraIdle();
        fragment.notifyMapStateChanged(MapCameraState.CameraMovement.Idle);
    }
}
