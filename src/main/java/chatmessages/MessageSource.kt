package chatmessages

/** Who wrote a chat message: the driver or the server (support). */
enum class MessageSource {
    DRIVER,
    SERVER
}
