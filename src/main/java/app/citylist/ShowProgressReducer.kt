/*
 * Stateless singleton reducer that only switches the state type to progress, leaving the list,
 * loading flag and result unchanged.
 */
package app.citylist

import app.citylist.RegistrationCityState.StateType

object ShowProgressReducer : (RegistrationCityState) -> RegistrationCityState {
    override fun invoke(viewState: RegistrationCityState): RegistrationCityState {
        viewState.type = StateType.SHOW_PROGRESS.value
        return viewState
    }
}
