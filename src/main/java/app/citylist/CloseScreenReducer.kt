/*
 * Stores the chosen CityMessage as the state's result and switches the type to CLOSE_SCREEN,
 * mutating and returning the given state.
 */
package app.citylist

import app.citylist.RegistrationCityState.StateType

class CloseScreenReducer(private val result: CityMessage) : (RegistrationCityState) -> RegistrationCityState {
    override fun invoke(viewState: RegistrationCityState): RegistrationCityState {
        viewState.result = result
        viewState.type = StateType.CLOSE_SCREEN.value
        return viewState
    }
}
