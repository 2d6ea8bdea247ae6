/*
 * Reads three views of the spin-the-city promo, namely partners, prize and progress, each through
 * a parameterless GET under promos/spin-the-city.
 */
package app.network.api;

import retrofit2.http.GET;
import ru.zennomex.api.v3.model.SpinCityPartnersResponse;
import ru.zennomex.api.v3.model.SpinCityPrizeResponse;
import ru.zennomex.api.v3.model.SpinCityProgressResponse;

public interface SpinCityApi {
    @GET("promos/spin-the-city/partners")
    lj.w_2<SpinCityPartnersResponse> getSpinCityPartners();

    @GET("promos/spin-the-city/prize")
    lj.w_2<SpinCityPrizeResponse> getSpinCityPrize();

    @GET("promos/spin-the-city/progress")
    lj.w_2<SpinCityProgressResponse> getSpinCityProgress();
}
