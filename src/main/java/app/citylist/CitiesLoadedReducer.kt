/*
 * Writes a loaded city list into the state it is given and switches it to the city-list type,
 * mutating and returning that same instance; isLoading takes the constructor flag.
 */
package app.citylist

import app.citylist.RegistrationCityState.StateType
import registration.citylist.CityListItem

class CitiesLoadedReducer(private val cities: List<CityListItem>, private val suitable: Boolean) : (RegistrationCityState) -> RegistrationCityState {
    override fun invoke(viewState: RegistrationCityState): RegistrationCityState {
        viewState.cityList = cities
        viewState.isLoading = suitable
        viewState.type = StateType.SHOW_CITY_LIST.value
        return viewState
    }
}
