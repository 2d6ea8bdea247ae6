package activeorder.ui;

import app.map.marker.DriverMarkerType;
import io.reactivex.functions.Consumer;

/**
 * The values of ActiveOrderViewModel2's own subscriptions; kind picks the branch.
 * 0: the draw-overlay permission check (posted to driverBannerLiveData).
 * 1: the driver's location icon, from the io scheduler (posted to locationIconLiveData).
 * 2: a map move by the user, on the main thread: restarts the 5-second timer.
 */
public final class ActiveOrderValueConsumer implements Consumer {
    public final ActiveOrderViewModel2 viewModel;
    public final int kind;

    public ActiveOrderValueConsumer(ActiveOrderViewModel2 viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                viewModel.getDriverBannerLiveData().postValue((Boolean) value);
                break;
            case 1:
                viewModel.getLocationIconLiveData().postValue((DriverMarkerType) value);
                break;
            default:
                viewModel.startTimerDisposable();
                break;
        }
    }
}
