/*
 * Replaces the city list with a single NotFoundCityListItem that carries the message and switches
 * to the list type, so the text is shown as a list row.
 */
package app.citylist

import app.citylist.RegistrationCityState.StateType
import registration.citylist.NotFoundCityListItem

class ShowMessageReducer(private val message: String) : (RegistrationCityState) -> RegistrationCityState {
    override fun invoke(viewState: RegistrationCityState): RegistrationCityState {
        viewState.cityList = listOf(NotFoundCityListItem(message))
        viewState.type = StateType.SHOW_CITY_LIST.value
        return viewState
    }
}
