package app.websocket;

import app.task.WebsocketSyncController;

import io.reactivex.functions.Action;

/**
 * Runs when WebsocketSyncController's 60-second offline timer ends (or is disposed): the offline
 * websocket job is over, so the controller stops, as its connection stream's end does.
 */
public final class OfflineTimeoutAction implements Action {

    public final WebsocketSyncController controller;

    public OfflineTimeoutAction(WebsocketSyncController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        t11.a_2.a.a("Offline websocket timer finished", new Object[0]);
        controller.onStop();
    }
}
