/*
 * Fetches city groups from the cities API for optional coordinates and maps them through
 * CityGroupMapper. The last mapped list is kept in memory, so getCityGroups can return it without
 * another request. selectCity sends the chosen city id, message id and checksum to the
 * registration API.
 */
package registration.cities

import app.model4.RankedEntry
import app.network.api.CitiesApi
import app.network.api.RegistrationApi
import city.mapping.CityGroupMapper
import citygroups.CityGroupSource
import geo.CoordinatesRequest
import java.math.BigDecimal
import lj.a_2
import lj.w_2
import ru.zennomex.api.v3.model.SelectedCity
import schedulers.SchedulerProvider

class RegistrationCityRepository(
        private val registrationApi: RegistrationApi,
        private val citiesApi: CitiesApi,
        private val cityGroupMapper: CityGroupMapper,
        private val baseSchedulerProvider: SchedulerProvider
) : CityGroupSource {

    private var cityGroups: List<RankedEntry> = emptyList()

    override fun loadCityGroups(coordinates: CoordinatesRequest?): w_2<List<RankedEntry>> {
        // With no coordinates, both stay null and are passed to the API as null.
        val lat = coordinates?.let { BigDecimal(it.latitude) }
        val lon = coordinates?.let { BigDecimal(it.longitude) }
        // Cleared before the request, so getCityGroups gives an empty list, not groups from an
        // earlier load, until this load maps its result.
        cityGroups = emptyList()
        // Longitude is passed before latitude.
        return citiesApi.getCities(lon, lat)
            .E()
            .q { cityGroupMapper.mapCityGroups(it).also { groups -> cityGroups = groups } }
            .z(baseSchedulerProvider.newThread())
    }

    override fun getCityGroups(): w_2<List<RankedEntry>> {
        // Wraps the list held at the moment of the call, which is empty if no load has mapped a
        // result yet.
        return w_2.p(cityGroups)
    }

    override fun selectCity(cityId: String?, messageId: String?, checkSum: String?): a_2 {
        "id = $cityId"
        val selectedCity = SelectedCity()
                .cityPublicId(cityId)
                .messagePublicId(messageId)
                .checkSum(checkSum)
        return a_2.t(registrationApi.setCity(selectedCity))
                .C(baseSchedulerProvider.newThread())
    }
}
