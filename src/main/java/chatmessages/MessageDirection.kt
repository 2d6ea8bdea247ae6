package chatmessages

/** Whether a chat message was sent by the driver (OUTGOING) or to the driver (INCOMING). */
enum class MessageDirection {
    INCOMING,
    OUTGOING
}
