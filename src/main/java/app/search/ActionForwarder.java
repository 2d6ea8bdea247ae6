/*
 * Routes stream values into OfferRepository, with kind choosing the action: a message request goes
 * to the geo tracker as JSON, a search mapping is pushed into the response stream, and any other
 * kind turns a location into an update signal.
 */
package app.search;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import location.model.Location2;

import app.messaging.GeoTracker;

import result.SearchMapping;

import ru.zennomex.driver.domain.geo.impl.entity.MessageRequest;

public final class ActionForwarder implements Consumer {
    public final int kind;

    public final OfferRepository owner;

    @Override
    public final void accept(Object obj) {

        switch (kind) {
            case 0: {
                OfferRepository repository = owner;
                MessageRequest it = (MessageRequest) obj;
                GeoTracker geoTracker = repository.geoTracker;
                String json = repository.gson.toJson(it);
                geoTracker.setAuthToken(json);
                break;
            }
            case 1: {
                OfferRepository repository = owner;
                SearchMapping it = (SearchMapping) obj;
                // This feeds the response stream that SearchRequestFactory kind 1 filters by
                // request id.
                repository.responseResults.onNext(it);
                break;
            }
            default: {
                OfferRepository repository = owner;
                Location2 it = (Location2) obj;
                // Only the fact of an update is signalled, and the location is dropped.
                repository.locationUpdates.onNext(Unit.INSTANCE);
                break;
            }
        }
    }

    public ActionForwarder(OfferRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
