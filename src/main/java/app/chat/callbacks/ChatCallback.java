/*
 * Routes one of two MapPresenter callbacks by kind: kind 0 passes the emitted error to the
 * shared-route error handler, and any other kind shows the emitted marker with the flag set to
 * true.
 */
package app.chat.callbacks;

import app.map.marker.Marker;

import io.reactivex.functions.Consumer;

public final class ChatCallback implements Consumer {
    public final int kind;
    public final MapPresenter presenter;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.presenter.handleSharedRouteError((Throwable) obj);
                return;
            default:
                {
                    MapPresenter presenter = this.presenter;
                    Marker interpolatedMarker = (Marker) obj;
                    presenter.showMarker(interpolatedMarker, true);
                    return;
                }
        }
    }

    /**
     * The kind is not checked, so any value other than 0 selects the marker branch.
     */
    public ChatCallback(MapPresenter mapPresenter, int i) {
        this.kind = i;
        this.presenter = mapPresenter;
    }
}
