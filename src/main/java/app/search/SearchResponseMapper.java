/*
 * Maps values for the search flow: kind 0 ignores its Unit input and works from the geo tracker's
 * state stream, and any other kind parses a JSON string into a SearchResponse.
 */
package app.search;

import com.google.gson.internal.Primitives;

import io.reactivex.functions.Function;

import kotlin.Unit;

import ru.zennomex.driver.domain.geo.impl.entity.SearchResponse;

public final class SearchResponseMapper implements Function {
    public final int kind;

    public final OfferRepository owner;

    @Override
    public final Object apply(Object obj) {

        switch (kind) {
            case 0: {
                OfferRepository repository = owner;
                Unit it = (Unit) obj;
                return repository.geoTracker.observeState().D();
            }
            default: {
                OfferRepository repository = owner;
                String it = (String) obj;
                // Primitives.wrap leaves a non-primitive class unchanged, so the cast only checks
                // the type; malformed JSON makes gson throw, which SearchPipeline kind 2 turns
                // into an error result.
                return Primitives.wrap(SearchResponse.class).cast(repository.gson.fromJson(it, SearchResponse.class));
            }
        }
    }

    public SearchResponseMapper(OfferRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
