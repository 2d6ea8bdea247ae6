package activeorder.domain

import io.reactivex.Completable

interface SendRiderChatTextMessageUseCase {
    fun execute(orderId: String, message: String): Completable
}
