package app.search;

import app.messaging.GeoTracker;
import app.notify.support.IdGenerator;

import app.LoggingErrorConsumer;

import com.google.gson.Gson;

import io.reactivex.internal.functions.Functions;

import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;

import location.model.Location2;

import pointer.SearchParams;

import result.SearchMapping;

import ru.zennomex.driver.domain.geo.impl.entity.AddressId;
import ru.zennomex.driver.domain.geo.impl.entity.SearchRequest;
import ru.zennomex.driver.domain.geo.impl.entity.SearchResultMetadata;

import schedulers.SchedulerProvider;

import searchresult.SearchResult;

/**
 * The geo search repository: address search over the geo tracker's socket. Search requests and
 * search inputs go out as JSON through the tracker; the socket's answers arrive on
 * responseResults, and each found address is kept on searchResults under its address id so that a
 * later input can send the answer it came from. The kind-numbered classes of this package hold the
 * steps (SearchRequestFactory, SearchPipeline, ActionForwarder ...).
 */
public final class OfferRepository {

    /** Gives the location a search starts from, once per request. */
    public interface LocationRequest {
        lj.w_2<Location2> request();
    }

    public final LocationRequest api;

    public final GeoTracker geoTracker;

    public final Gson gson;

    public final SchedulerProvider schedulerProvider;

    /** Each search request gets a fresh id; answers carry it back. */
    public final IdGenerator requestIdGenerator = () -> UUID.randomUUID().toString();

    /** The latest search request; the session sends it once the socket is open, so one made while it opens is not lost. */
    public final jk.a_2<SearchRequest> searchRequests = new jk.a_2<>();

    /** What the user picked, sent on with the search answer it came from. */
    public final jk.c_2<Object> searchInputs = new jk.c_2<>();

    /** Every found address by its id; replayed, so an input can match an answer that came before it. */
    public final jk.d_2<Pair<AddressId, SearchResultMetadata>> searchResults = jk.d_2.y0(100);

    /** The tracker socket's answers, or the error that ended them. */
    public final jk.c_2<SearchMapping> responseResults = new jk.c_2<>();

    public final jk.c_2<Unit> locationUpdates = new jk.c_2<>();

    /** The socket session's subscription; replaced on each start. */
    public nj.b_2 subscription = pj.d_2.INSTANCE;

    /** The socket session (SearchPipeline kind 0), reopened on each location update. */
    public nj.b_2 session = pj.d_2.INSTANCE;

    public OfferRepository(LocationRequest api, GeoTracker geoTracker, Gson gson, SchedulerProvider schedulerProvider) {
        this.api = api;
        this.geoTracker = geoTracker;
        this.gson = gson;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Searches the geo socket for params' query from where the driver is. The location the search starts from
     * (re)opens the session there (ActionForwarder kind 2, SearchResponseMapper kind 0, SearchPipeline kind 0); the
     * request (SearchRequestFactory kind 0) goes to the session once the answer is awaited, and the answer with the
     * request's id comes back as its results (kind 1).
     */
    public lj.w_2<List<SearchResult>> search(SearchParams params) {
        if (session.e()) {
            session = nj.b_2.of(locationUpdates.flatMapMaybe(new SearchResponseMapper(this, 0))
                    .switchMapCompletable(new SearchPipeline(this, 0))
                    .subscribe(Functions.EMPTY_ACTION, LoggingErrorConsumer.LOG_5));
        }
        return lj.w_2.of(api.request().doOnSuccess(new ActionForwarder(this, 2))
                .map(new SearchRequestFactory(params, this))
                .doAfterSuccess(new SearchRequestForwarder(this, 1))
                .flatMap(new SearchRequestFactory(this, params)));
    }

    /** The id of the index-th address in the answer to requestId. */
    public String addressIdFor(String requestId, int index) {
        return requestId + "_" + index;
    }
}
