package app.api;

import lj.w_2;

import ru.zennomex.api.offers.v1.model.CurrentOffer;
import ru.zennomex.api.offers.v1.model.Offer;

import annotation.p_2;

import yq.f_2;
import yq.s_2;

public interface OffersApi {

    @f_2("api/v1/offers/current")
    w_2<p_2<CurrentOffer>> getCurrentOffer();

    /**
     * The uuid argument fills the {offer_uuid} segment of the path.
     */
    @f_2("api/v1/offers/{offer_uuid}")
    w_2<Offer> getOffer(@s_2("offer_uuid") String uuid);
}
