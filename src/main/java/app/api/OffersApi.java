/*
 * Declares two Retrofit GET endpoints under api/v1/offers: one for the current offer and one for
 * an offer looked up by its UUID.
 */
package app.api;

import lj.w_2;

import ru.zennomex.api.offers.v1.model.CurrentOffer;
import ru.zennomex.api.offers.v1.model.Offer;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface OffersApi {

    /**
     * The body comes wrapped in a Retrofit Response, so callers can also read the HTTP status,
     * unlike getOffer.
     */
    @GET("api/v1/offers/current")
    w_2<Response<CurrentOffer>> getCurrentOffer();

    @GET("api/v1/offers/{offer_uuid}")
    w_2<Offer> getOffer(@Path("offer_uuid") String uuid);
}
