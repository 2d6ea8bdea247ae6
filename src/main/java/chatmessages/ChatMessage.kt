package chatmessages

/** A message of the support chat. */
interface ChatMessage {
    val id: String
    val source: MessageSource
}
