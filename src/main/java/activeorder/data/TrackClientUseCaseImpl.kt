/*
 * Records each client tracking message by passing it to the VoteStore's recordUp. It returns
 * nothing and does no filtering or mapping.
 */
package activeorder.data

import activeorder.domain.TrackClientUseCase
import app.message.ClientTrackingMessageData
import app.store.VoteStore

class TrackClientUseCaseImpl(
    private val clientTrackingRepository: VoteStore
) : TrackClientUseCase {
    override fun execute(clientTrackingMessage: ClientTrackingMessageData) {
        clientTrackingRepository.recordUp(clientTrackingMessage)
    }
}
