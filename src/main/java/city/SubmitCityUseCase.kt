package city

import io.reactivex.Completable

/** Sends the city the driver chose in the registration chat, as the answer to the given message. */
interface SubmitCityUseCase {
    fun execute(cityId: String, messageId: String): Completable
}
