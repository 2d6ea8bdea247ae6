/*
 * Handles an error on a distance-based request: it logs the throwable's messages at debug level,
 * then shows the presenter's permission error with the rationale text and a retry action bound to
 * the same distance.
 */
package app.chat.callbacks;

import logging.Logger2;

import io.reactivex.functions.Consumer;

public final class RationaleErrorCallback implements Consumer {
    public final float distance;
    public final MapPresenter presenter;
    public final String rationaleText;

    public RationaleErrorCallback(MapPresenter mapPresenter, String str, float f) {
        this.presenter = mapPresenter;
        this.rationaleText = str;
        this.distance = f;
    }

    @Override
    public final void accept(Object obj) {
        MapPresenter presenter = this.presenter;
        String rationaleText = this.rationaleText;
        float distance = this.distance;
        Throwable error = (Throwable) obj;
        // Both messages are joined even when they are equal; a missing one prints as "null". A
        // null throwable would throw here.
        String message = "throwable: " + error.getMessage() + ", " + error.getLocalizedMessage();
        Logger2.instance.debug(message);
        // The retry action captures the same presenter and distance, so a retry repeats the
        // request with the original distance value.
        presenter.showPermissionError(error, new DistancePermissionRetryAction(presenter, distance), rationaleText);
    }
}
