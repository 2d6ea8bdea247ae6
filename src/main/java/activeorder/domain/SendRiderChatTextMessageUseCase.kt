package activeorder.domain

import lj.a_2

interface SendRiderChatTextMessageUseCase {
    fun execute(orderId: String, message: String): a_2
}
