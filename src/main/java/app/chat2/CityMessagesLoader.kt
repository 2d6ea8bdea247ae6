/*
 * Fetches cached messages from the gateway and passes them to q with a MultiCaseFunction. That
 * function receives the city item, this loader and the possibly null session messages.
 */
package app.chat2

import io.reactivex.functions.Function
import app.diagnostics2.MultiCaseFunction
import registration.citylist.LocationCityListItem as LocationCityItem
import registration.extras.RegistrationDocument
import registration.domain.gateway.MessagesGateway
import usecases.CityMessagesUseCase

class CityMessagesLoader(
        private val repository: MessagesGateway
) : CityMessagesUseCase {

    override fun loadCityMessages(sessionMessages: List<RegistrationDocument>?, cityItem: LocationCityItem): lj.w_2<List<RegistrationDocument>> {
        return repository.getCachedMessages().q(MultiCaseFunction(cityItem,this@CityMessagesLoader,sessionMessages) as Function<List<RegistrationDocument>, List<RegistrationDocument>>)
    }
}
