package chatmessages

/**
 * One message of an order chat as the chat screen shows it: a comment of the dispatcher chat or a
 * message of the rider chat. time is the server's send time in seconds; url is the attached file's
 * link, null or blank for a text message. id is null where the server gives none (rider chat).
 */
data class CommentMessage(
    val id: Long?,
    val time: Long,
    val type: MessageDirection,
    val text: String?,
    val url: String?
)
