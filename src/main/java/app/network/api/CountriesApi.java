/*
 * Offers two GETs of country data: a plain list wrapped in retrofit2.Response, which keeps the
 * HTTP status, and a Countries object for registration.
 */
package app.network.api;

import java.util.List;

import retrofit2.http.GET;
import ru.zennomex.api.v3.model.Countries;
import ru.zennomex.api.v3.model.Country;

public interface CountriesApi {
    @GET("countries")
    lj.o_2<retrofit2.Response<List<Country>>> getCountries();

    @GET("registration/countries")
    lj.o_2<Countries> getRegistrationCountries();
}
