/*
 * Builds a search request and the stream of answers to it, with the constructor's argument order
 * fixing kind. Kind 0 turns a location into a SearchRequest with a fresh id. Kind 1 turns such a
 * request into a stream of matching responses taken from the repository's response stream.
 */
package app.search;

import app.diagnostics2.SwitchedFunction;

import app.runtime.dispatch.DispatchingConsumer;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFilter;

import java.util.concurrent.TimeUnit;

import location.model.Location2;

import pointer.SearchParams;

import ru.zennomex.driver.domain.geo.impl.entity.SearchRequest;

public final class SearchRequestFactory implements Function {
    public final int kind;

    public final SearchParams searchParams;
    public final OfferRepository owner;

    @Override
    public final Object apply(Object obj) {

        switch (kind) {
            case 0: {
                SearchParams params = searchParams;
                OfferRepository repository = owner;
                Location2 location = (Location2) obj;
                String requestId = repository.requestIdGenerator.generate();
                // SearchParams fields go in the order first, third, second, then latitude and
                // longitude.
                return new SearchRequest(requestId, (String) params.first, params.third, (String) params.second, location.latitude, location.longitude);
            }
            default: {
                OfferRepository repository = owner;
                SearchParams params = searchParams;
                SearchRequest request = (SearchRequest) obj;
                String requestId = request.getRequestId();
                String param = (String) params.first;
                // only responses carrying this request's id are passed on
                return lj.o_2.of(new ObservableFilter<>(repository.responseResults.s0_2(3000L, TimeUnit.MILLISECONDS).flatMap(new SearchPipeline(repository, 3), false, Integer.MAX_VALUE), new ResponseMatcher(requestId, 0)).doOnNext(new DispatchingConsumer(repository, param)).map(new SwitchedFunction(repository, requestId))).E();
            }
        }
    }

    /**
     * Parameters before owner selects kind 0; the reverse order below selects kind 1.
     */
    public SearchRequestFactory(SearchParams searchParams, OfferRepository owner) {
        this.kind = 0;
        this.searchParams = searchParams;
        this.owner = owner;
    }

    public SearchRequestFactory(OfferRepository owner, SearchParams searchParams) {
        this.kind = 1;
        this.owner = owner;
        this.searchParams = searchParams;
    }
}
