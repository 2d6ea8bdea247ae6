/*
 * Loads city groups for the city list as a w_2 of CityListData, with each result mapped by a
 * ResultMapper built on this use case. The cached path reads getCityGroups(). The fresh path takes
 * the last-location stream through s0 with LOCATION_FETCH_TIMEOUT_SEC seconds and E(), then lets
 * s_2 choose between a coordinate request and a request with null coordinates.
 */
package app.cities

import app.citylist.CityListData
import app.fragments.loader.ResultMapper
import cities.mapping.CityListMapper
import citygroups.CityGroupSource
import geo.CoordinatesRequest
import cities.usecase.CityListUseCaseApi
import android.location.Location
import lj.w_2
import location.api.LocationObservableProvider
import java.util.concurrent.TimeUnit
import yj.n_2
import yj.s_2

class CityListUseCase(
    val citiesRepository: CityGroupSource,
    val subscribeLocationUseCase: LocationObservableProvider,
    val cityListMapper: CityListMapper
) : CityListUseCaseApi {

    /**
     * The ResultMapper flag is true only when coordinates from a Location were sent. The cached
     * branch and the null-coordinate branch both pass false.
     */
    override fun loadCities(useCache: Boolean): w_2<CityListData> {
        if (useCache) {
            return citiesRepository.getCityGroups()
                .q(ResultMapper(this, false) as io.reactivex.functions.Function<Any, CityListData>)
        }
        val location = subscribeLocationUseCase.getLastLocationObservable()
            .s0(LOCATION_FETCH_TIMEOUT_SEC, TimeUnit.SECONDS)
            .E()
        // The groups near the location are the suitable cities; without a location, all cities are loaded.
        return s_2(n_2(location) { it: Location ->
            citiesRepository.loadCityGroups(CoordinatesRequest(it.latitude, it.longitude))
                .q(ResultMapper(this, true) as io.reactivex.functions.Function<Any, CityListData>)
        }, { citiesRepository.loadCityGroups(null).q(ResultMapper(this, false) as io.reactivex.functions.Function<Any, CityListData>) })
    }

    companion object {
        /**
         * Two seconds, applied through s0 with TimeUnit.SECONDS to the last-location stream before
         * E().
         */
        private const val LOCATION_FETCH_TIMEOUT_SEC = 2L
    }
}
