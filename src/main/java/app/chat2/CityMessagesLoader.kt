package app.chat2

import app.diagnostics2.MultiCaseFunction
import registration.citylist.LocationCityListItem as LocationCityItem
import registration.extras.RegistrationDocument
import repositories.MessagesRepository
import usecases.CityMessagesUseCase

class CityMessagesLoader(
        private val repository: MessagesRepository
) : CityMessagesUseCase {

    /**
     * The city item, this loader and the session list are captured once and applied to the
     * messages the repository returns.
     */
    override fun loadCityMessages(sessionMessages: List<RegistrationDocument>?, cityItem: LocationCityItem): lj.w_2<List<RegistrationDocument>> {
        return repository.getMessages().q(MultiCaseFunction(cityItem,this@CityMessagesLoader,sessionMessages))
    }
}
