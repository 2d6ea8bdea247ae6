package activeorder.domain

import app.message.ClientTrackingMessageData

interface TrackClientUseCase {
    fun execute(clientTrackingMessage: ClientTrackingMessageData)
}
