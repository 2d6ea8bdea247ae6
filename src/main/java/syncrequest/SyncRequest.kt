package syncrequest

/** Asks the chat's sync for the attachments of one message. */
data class SyncRequest(val messageId: String)
