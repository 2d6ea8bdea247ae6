package usecases

import registration.extras.RegistrationDocument

/** Picks the registration chat messages that the client has not answered yet. */
interface LastMessagesUseCase {
    fun filterLastClientMessages(messages: List<RegistrationDocument>): List<RegistrationDocument>
}
