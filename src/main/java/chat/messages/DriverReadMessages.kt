package chat.messages

import io.reactivex.subjects.PublishSubject

/**
 * Tells that the driver has read the rider chat's messages: the chat's view model emits on
 * [subject] each time a page of messages has been shown (ChatPaginationConsumer).
 */
class DriverReadMessages {
    val subject: PublishSubject<Unit> = PublishSubject.create()
}
