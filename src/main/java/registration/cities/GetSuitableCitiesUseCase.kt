package registration.cities

import lj.w_2
import registration.citylist.CityListItem

/** The registration's cities whose names match what the driver typed. */
interface GetSuitableCitiesUseCase {

    fun execute(query: String): w_2<List<CityListItem>>
}
