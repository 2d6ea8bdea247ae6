/*
 * Holds the stream-building steps of the search flow, with kind choosing one. Kind 0 sets up the
 * forwarding of search requests and inputs to the geo tracker. Kind 1 pairs a search message with
 * its first matching result, or with an empty value. Kind 2 asks the tracker for results near a
 * location. Other kinds unwrap a SearchMapping into a value or an error.
 */
package app.search;

import app.DispatchRunnable;
import app.LoggingErrorConsumer;
import app.MappingFunction;

import app.common.Optional;

import app.runtime.dispatch.GuardPredicate;


import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeIgnoreElementCompletable;
import io.reactivex.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable;
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;
import io.reactivex.internal.operators.single.SingleJust;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import location.model.Location2;

import app.mappers.ResultMapper;

import app.messages.Result;

import result.SearchMapping;

import app.mapper.common.MapperFunction;

import kotlin.Pair;

import app.map.visibility.ModelMapper;

public final class SearchPipeline implements Function {
    public final int kind;

    public final OfferRepository owner;

    @Override
    public final Object apply(Object obj) {

        switch (kind) {
            case 0: {
                // Search inputs pass through kind 1 to find their result and are mapped to message
                // requests, which ActionForwarder kind 0 sends to the tracker; search requests go
                // out through SearchRequestForwarder kind 0.
                OfferRepository repository = owner;
                Result it = (Result) obj;
                // The list holds, in order, a DispatchRunnable step, a completable that finishes
                // on the tracker's first success state, and the two forwarding streams merged by
                // flatMapCompletable with identity, which completes only when both do.
                return new tj.c_2(CollectionsKt.listOf(
                        new tj.e_2(new DispatchRunnable(repository)),
                        new MaybeIgnoreElementCompletable<>(new ObservableFilter<>(repository.geoTracker.observeState(), StatusPredicates.IS_SUCCESS).firstElement()),
                        new ObservableFromIterable<>(CollectionsKt.listOf(
                                new ObservableIgnoreElementsCompletable<>(repository.searchRequests.doOnNext(new SearchRequestForwarder(repository, 0))),
                                new ObservableIgnoreElementsCompletable<>(repository.searchInputs.J(new SearchPipeline(repository, 1)).map(ResultMapper.SEARCH_MESSAGE_REQUEST).doOnNext(new ActionForwarder(repository, 0)))
                        )).flatMapCompletable((Function) app.mapper.common.ResultMapper.identity)
                )).x();
            }
            case 1: {
                OfferRepository repository = owner;
                // Only element 0 of the filtered results is taken, so the first result
                // GuardPredicate accepts is used, and if the results stream completes first the
                // same empty pair is emitted.
                SearchMessage it = (SearchMessage) obj;
                // falls back to the input paired with an empty result after 100 ms
                return new ObservableElementAtSingle<>(new ObservableFilter<>(repository.searchResults, new GuardPredicate(it)).map(new MappingFunction(it)), 0L, new Pair<>(it, Optional.EMPTY)).timeout(100L, TimeUnit.MILLISECONDS, ik.a_2.b, new SingleJust<>(new Pair<>(it, Optional.EMPTY)));
            }
            case 2: {
                OfferRepository repository = owner;
                Location2 it = (Location2) obj;
                // Each string from findNearby is parsed by SearchResponseMapper kind 1, logged on
                // failure and mapped to a search result; onErrorReturn then turns any error, a
                // parse failure included, into an error result.
                return new ObservableOnErrorReturn<>(
                        repository.geoTracker.findNearby(it.latitude, it.longitude, 10).map(new SearchResponseMapper(repository, 1)).doOnError(LoggingErrorConsumer.LOG_5).map(ModelMapper.SEARCH_RESULT),
                        MapperFunction.throwableToErrorResult
                );
            }
            default: {
                OfferRepository repository = owner;
                SearchMapping it = (SearchMapping) obj;
                // In SearchRequestFactory's flatMap a SearchError ends the whole response stream
                // with its error; any other subtype throws NoWhenBranchMatchedException.
                if (it instanceof SearchMapping.SearchItem) {
                    return Observable.just(((SearchMapping.SearchItem) it).value);
                } else if (it instanceof SearchMapping.SearchError) {
                    return Observable.error((Throwable) ((SearchMapping.SearchError) it).error);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
        }
    }

    public SearchPipeline(OfferRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
