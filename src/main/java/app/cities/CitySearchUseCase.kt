package app.cities

import app.map.demand.DispatchingMapper
import app.diagnostics2.ResultMapFunction
import cities.mapping.CityModelMapper
import cities.repository.CityGroupSource
import cities.usecase.CitySearchUseCaseApi
import lj.w_2
import registration.citylist.CityListItem

class CitySearchUseCase(
    val citiesRepository: CityGroupSource,
    val cityModelMapper: CityModelMapper
) : CitySearchUseCaseApi {

    override fun execute(query: String): w_2<List<CityListItem>> {
        // The query goes to ResultMapFunction first; this use case then acts as the mapper for its
        // result.
        return citiesRepository.cities()
            .q(ResultMapFunction(query, 5))
            .q(DispatchingMapper(this))
    }

}
