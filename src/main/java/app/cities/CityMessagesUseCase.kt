/*
 * Runs a message action for a city as an a_2. getCurrentKey() emits a String key, and m hands it
 * to a MultiCaseFunction built from this use case, id and messageId. The CompletableSource that
 * function returns becomes the result.
 */
package app.cities

import io.reactivex.functions.Function
import io.reactivex.CompletableSource
import app.diagnostics2.MultiCaseFunction
import citygroups.CityGroupSource
import cities.usecase.CityMessagesUseCaseApi
import lj.a_2
import registration.domain.gateway.MessagesGateway

class CityMessagesUseCase(
    val citiesRepository: CityGroupSource,
    val messagesRepository: MessagesGateway
) : CityMessagesUseCaseApi {

    override fun execute(id: String, messageId: String): a_2 {
        return messagesRepository.getCurrentKey()
            .m(MultiCaseFunction(this, id, messageId) as Function<String, CompletableSource>)
    }
}
