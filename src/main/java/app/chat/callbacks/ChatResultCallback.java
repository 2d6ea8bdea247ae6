/*
 * Routes three MapPresenter callbacks by kind. Kind 0 stores emitted camera states, kind 1 turns
 * following off for any emission, and any other kind publishes the map padding. Each branch writes
 * into the presenter's observable state.
 */
package app.chat.callbacks;

import app.map.model.MapCameraState;
import app.map.ui.MapPaddingData;

import io.reactivex.functions.Consumer;

public final class ChatResultCallback implements Consumer {
    public final int kind;
    public final MapPresenter presenter;

    public ChatResultCallback(MapPresenter presenter, int i) {
        this.kind = i;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    MapPresenter presenter = this.presenter;
                    MapCameraState cameraState = (MapCameraState) obj;
                    // The first state goes to the initial camera state, later ones to the current one
                    if (presenter.initialCameraState.getValue() == null) {
                        presenter.initialCameraState.setValue(cameraState);
                    } else {
                        presenter.cameraState.setValue(cameraState);
                    }
                    return;
                }
            case 1:
                // The emitted value is ignored; each emission, whatever it holds, disables
                // following.
                this.presenter.setFollowingEnabled(false);
                return;
            default:
                {
                    MapPresenter presenter = this.presenter;
                    MapPaddingData padding = (MapPaddingData) obj;
                    // postValue, unlike setValue, can be called from a background thread; the
                    // value reaches observers later on the main thread.
                    presenter.mapPadding.postValue(padding);
                    return;
                }
        }
    }
}
