package app.network.api;


import retrofit2.http.GET;
import ru.zennomex.api.v3.model.Countries;
import app.country.GetCountriesResponse;

public interface CountriesApi {
    /**
     * Returns a wrapped list, unlike the registration call below, which returns Countries.
     */
    @GET("countries")
    lj.o_2<retrofit2.Response<GetCountriesResponse>> getCountries();

    @GET("registration/countries")
    lj.o_2<Countries> getRegistrationCountries();
}
