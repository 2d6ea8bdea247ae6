package chat

/** Tells the rider, in the order's chat, that the driver is on the way (the "I am going" dialog's confirm). */
interface SendIAmGoingChatMessageUseCase {

    fun execute(orderId: String)
}
