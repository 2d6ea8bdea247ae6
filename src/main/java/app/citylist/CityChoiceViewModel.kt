/*
 * Receives the user's city choice: it logs the chosen city id as an analytics event and then
 * passes the CityMessage to actions. RegistrationCityListFragment obtains it from the activity's
 * ViewModelProvider. The view model also subscribes to the logout stream for as long as it lives.
 */
package app.citylist

import androidx.lifecycle.v_2
import app.analytics.tracking.ProfileAnalytics
import app.ThrowableLoggingConsumer
import base.viewmodel.BaseViewModel
import camera.CallbackDispatcher
import logout.ObserveLogOutUseCase

class CityChoiceViewModel(
    @JvmField val registrationCityAnalytics: ProfileAnalytics,
    observeLogoutUseCase: ObserveLogOutUseCase
) : BaseViewModel() {

    @JvmField val actions = v_2<CityMessage>()

    init {
        // The subscription is registered through addDisposable, which ties it to this view model.
        // Errors are routed to ThrowableLoggingConsumer.ERROR_21.
        observeLogoutUseCase.observe()
            .subscribe(
                CallbackDispatcher(this),
                ThrowableLoggingConsumer.ERROR_21
            )
            .let(::addDisposable)
    }

    fun chooseCity(cityMessage: CityMessage) {
        // typeCityMessage is what gets logged under the key chosenCityId.
        val cityId: String = cityMessage.typeCityMessage
        registrationCityAnalytics.analytics.logEvent(
            "Reg - CityScreen - Act SetChosenCity",
            mapOf("chosenCityId" to cityId)
        )
        actions.l(cityMessage)
    }
}
