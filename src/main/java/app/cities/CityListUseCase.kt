package app.cities

import app.citylist.CityListData
import app.fragments.loader.ResultMapper
import cities.mapping.CityListMapper
import citygroups.CityGroupSource
import cities.usecase.CityListUseCaseApi
import lj.w_2
import location.api.LocationObservableProvider
import java.util.concurrent.TimeUnit
import yj.m_2
import yj.s_2

class CityListUseCase(
    val citiesRepository: CityGroupSource,
    val subscribeLocationUseCase: LocationObservableProvider,
    val cityListMapper: CityListMapper
) : CityListUseCaseApi {

    override fun loadCities(useCache: Boolean): w_2<CityListData> {
        // With the cache, cities are mapped at once, without waiting for a location.
        if (useCache) {
            return citiesRepository.getCityGroups()
                .q(ResultMapper(this, false) as io.reactivex.functions.Function<Any, CityListData>)
        }
        // The location wait is capped at LOCATION_FETCH_TIMEOUT_SEC, that is 2 seconds.
        val location = subscribeLocationUseCase.getLastLocationObservable()
            .s0(LOCATION_FETCH_TIMEOUT_SEC, TimeUnit.SECONDS)
            .E()
        return s_2(m_2(location, CityListLoader(this, 0)), CityListFunction(this, 1))
    }

    companion object {
        private const val LOCATION_FETCH_TIMEOUT_SEC = 2L
    }
}
