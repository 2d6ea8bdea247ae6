package cities.usecase

import app.citylist.CityListData
import lj.w_2

/** Loads the registration's city list (app.cities.CityListUseCase): from memory, or near the driver's position. */
interface CityListUseCaseApi {

    fun loadCities(useCache: Boolean): w_2<CityListData>
}
