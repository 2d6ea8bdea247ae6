package activeorder.data

import app.store.Player
import chat.SendIAmGoingChatMessageUseCase

/**
 * The I'm-going dialog's confirm (IAmGoingViewModel): the I'm-going events' loadMedia sends the order's rider the
 * on-my-way chat message, as IAmGoingStartUseCaseImpl and IAmGoingStopUseCaseImpl start and stop them.
 */
class IAmGoingSendMessageUseCaseImpl(
    private val iAmGoingEventsRepository: Player
) : SendIAmGoingChatMessageUseCase {
    override fun execute(orderId: String) {
        iAmGoingEventsRepository.loadMedia(orderId)
    }
}
