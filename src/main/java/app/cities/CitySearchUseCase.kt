/*
 * Searches city groups for a query. getCityGroups() output passes through a ResultMapFunction made
 * from the query and the number 5. A DispatchingMapper built on this use case then turns it into
 * the list of CityListItem.
 */
package app.cities

import io.reactivex.functions.Function
import app.map.demand.DispatchingMapper
import app.diagnostics2.ResultMapFunction
import cities.mapping.CityModelMapper
import citygroups.CityGroupSource
import registration.cities.GetSuitableCitiesUseCase
import lj.w_2
import registration.citylist.CityListItem

class CitySearchUseCase(
    val citiesRepository: CityGroupSource,
    val cityModelMapper: CityModelMapper
) : GetSuitableCitiesUseCase {

    override fun execute(query: String): w_2<List<CityListItem>> {
        return citiesRepository.getCityGroups()
            .q(ResultMapFunction(query, 5))
            .q(DispatchingMapper(this) as Function<Any, List<CityListItem>>)
    }

}
