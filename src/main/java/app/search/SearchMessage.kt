package app.search

/**
 * One address-search analytics message waiting for its search result: GuardPredicate matches the
 * result by addressId, MappingFunction pairs it with the result's metadata, and
 * mappers.ResultMapper kind 5 turns the pair into a MessageRequest (chatId = formatted address,
 * text = source name, senderId = event, senderName = screen, timestamp = time elapsed,
 * count = actions count, limit = position number).
 */
data class SearchMessage(
    @JvmField val addressId: String,
    @JvmField val chatId: String,
    @JvmField val text: String,
    @JvmField val senderId: String,
    @JvmField val senderName: String,
    @JvmField val timestamp: Long,
    @JvmField val count: Int,
    @JvmField val limit: Int?
)
