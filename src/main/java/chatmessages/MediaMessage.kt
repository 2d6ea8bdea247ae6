package chatmessages

/** A chat message that carries files; their items are fetched by the chat's sync (SwitchedFunction kind 29). */
data class MediaMessage(
    override val id: String,
    override val source: MessageSource,
    val attachments: Attachments?
) : ChatMessage {

    /** The message's files; items is null until the server lists them. */
    data class Attachments(val items: List<String>?)
}
