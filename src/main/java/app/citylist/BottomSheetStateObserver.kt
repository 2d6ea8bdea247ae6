package app.citylist

import android.view.View
import app.citylist.RegistrationCityState.StateType

/**
 * Shows the city list sheet's state: progress, the list, an error with retry, or, on
 * CLOSE_SCREEN, hands the chosen city to the shared model and closes the sheet.
 */
class BottomSheetStateObserver(private val fragment: RegistrationCityListFragment) : (RegistrationCityState) -> Unit {

    override fun invoke(state: RegistrationCityState) {
        when (state.type) {
            StateType.SHOW_PROGRESS.value -> {
                fragment.errorLayout?.visibility = View.GONE
                fragment.recyclerView?.visibility = View.GONE
                fragment.progressBar?.visibility = View.VISIBLE
            }
            StateType.SHOW_CITY_LIST.value -> {
                fragment.progressBar?.visibility = View.GONE
                fragment.errorLayout?.visibility = View.GONE
                fragment.recyclerView?.visibility = View.VISIBLE
                fragment.searchHeaderView?.visibility = View.VISIBLE
                fragment.adapter?.submitList(state.cityList)
            }
            StateType.SHOW_CONNECTION_ERROR.value, StateType.SHOW_SERVER_ERROR.value -> fragment.showError()
            StateType.CLOSE_SCREEN.value -> {
                state.result?.let { fragment.sharedViewModel.chooseCity(it) }
                fragment.dismiss()
            }
        }
    }
}
