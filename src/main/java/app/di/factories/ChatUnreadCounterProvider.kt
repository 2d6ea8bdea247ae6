package app.di.factories

import app.chat.UnreadMessagesCounterRepository
import io.reactivex.Completable
import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource

/**
 * Marks the rider chat's messages as read (RiderChatViewModel's MarkRiderChatMessagesAsReadUseCase):
 * the rider chat's unread count, kept per chat in the counters' data source that
 * UnreadMessagesCounterRepository fills, drops to 0. Run after each page of messages the chat shows
 * (ChatPaginationConsumer kind 2).
 */
class ChatUnreadCounterProvider(
    private val dataSource: RamEntityDataSource<UnreadMessagesCounterRepository.ChatType, Int>
) {
    fun execute(): Completable = dataSource.setEntity(UnreadMessagesCounterRepository.ChatType.RIDER_CHAT, 0)
}
