package cities.usecase

import lj.a_2

/**
 * Sends the city the driver chose in the registration chat, answering the message messageId: the chat's
 * SubmitCityUseCase (the chat view model and the city step's delegate take it under that name).
 */
interface CityMessagesUseCaseApi : city.SubmitCityUseCase {

    override fun execute(id: String, messageId: String): a_2
}
