package app.location6;

/**
 * A single-method callback with no arguments or result, accepted by
 * LocationListeners.attachLocationListener.
 */
public interface LocationTypeListener {

    void onLocationTypeChanged();
}
