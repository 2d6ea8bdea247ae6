/*
 * Forwards SearchRequest values: kind 0 serializes a request to JSON and passes it to the geo
 * tracker, and any other kind emits it into the repository's searchRequests stream, which
 * SearchPipeline kind 0 drains through a kind 0 forwarder.
 */
package app.search;

import io.reactivex.functions.Consumer;

import app.messaging.GeoTracker;

import ru.zennomex.driver.domain.geo.impl.entity.SearchRequest;

public final class SearchRequestForwarder implements Consumer {
    public final int kind;

    public final OfferRepository owner;

    @Override
    public final void accept(Object obj) {

        // kind selects which of the merged lambda bodies runs
        switch (kind) {
            case 0: {
                OfferRepository repository = owner;
                SearchRequest it = (SearchRequest) obj;
                GeoTracker geoTracker = repository.geoTracker;
                String json = repository.gson.toJson(it);
                geoTracker.setAuthToken(json);
                break;
            }
            default: {
                OfferRepository repository = owner;
                SearchRequest it = (SearchRequest) obj;
                // Every kind other than 0 lands here.
                repository.searchRequests.onNext(it);
                break;
            }
        }
    }

    public SearchRequestForwarder(OfferRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
