package app.cities

import app.diagnostics2.MultiCaseFunction
import citygroups.CityGroupSource
import cities.usecase.CityMessagesUseCaseApi
import lj.a_2
import messages.repository.MessagesRepository

class CityMessagesUseCase(
    val citiesRepository: CityGroupSource,
    val messagesRepository: MessagesRepository
) : CityMessagesUseCaseApi {

    override fun execute(id: String, messageId: String): a_2 {
        // Reads the messages stream and hands it, with both ids, to MultiCaseFunction.
        return messagesRepository.messages()
            .m(MultiCaseFunction(this, id, messageId))
    }
}
