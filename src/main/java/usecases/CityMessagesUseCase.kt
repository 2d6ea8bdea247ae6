package usecases

import registration.citylist.LocationCityListItem
import registration.extras.RegistrationDocument

/** The registration chat's messages after the driver picked a city from the list. */
interface CityMessagesUseCase {

    fun loadCityMessages(sessionMessages: List<RegistrationDocument>?, cityItem: LocationCityListItem): lj.w_2<List<RegistrationDocument>>
}
