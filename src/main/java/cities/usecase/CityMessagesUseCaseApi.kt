package cities.usecase

import lj.a_2

/** Sends the city the driver chose in the registration chat, answering the message messageId. */
interface CityMessagesUseCaseApi {

    fun execute(id: String, messageId: String): a_2
}
