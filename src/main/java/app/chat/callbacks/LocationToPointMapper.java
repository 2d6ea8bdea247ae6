/*
 * Maps each emitted Location to the presenter's loadAround result for that point. Latitude and
 * longitude become a GeoPoint, passed along with the distance fixed at construction.
 */
package app.chat.callbacks;

import android.location.Location;

import ru.zennomex.driver.api.data.GeoPoint;

import io.reactivex.functions.Function;

public final class LocationToPointMapper implements Function {
    public final float distance;
    public final MapPresenter presenter;

    public LocationToPointMapper(MapPresenter mapPresenter, float f) {
        this.presenter = mapPresenter;
        this.distance = f;
    }

    @Override
    public final Object apply(Object obj) {
        Location location = (Location) obj;
        // The result is returned as is, so its type is whatever loadAround returns; no other
        // Location field is read.
        return this.presenter.loadAround(new GeoPoint(location.getLatitude(), location.getLongitude()), this.distance);
    }
}
