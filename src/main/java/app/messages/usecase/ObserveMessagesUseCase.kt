/*
 * Combines several triggers into one stream of message lists: an initial load once location and
 * checksum are ready, reloads on title updates, on the first socket connection and every 60
 * seconds, plus the repository's own updates.
 */
package app.messages.usecase

import app.messages.repository.ChecksumMessagesRepository
import app.messages.repository.MessagesRepository
import app.registration.chat.ChatEventProvider
import app.registration.chat.ChatMessagesProvider
import app.registration.chat.ChatTitleProvider
import analytics4.Tracker
import location.LocationProvider2
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import registration.extras.RegistrationDocument

class ObserveMessagesUseCase @Inject constructor(
    private val messagesRepository: MessagesRepository,
    private val checksumMessagesRepository: ChecksumMessagesRepository,
    private val locationRepository: LocationProvider2,
    private val getUpdateNotificationsUseCase: ChatTitleProvider,
    private val observeGetMessagesNetworkEventsUseCase: ChatEventProvider,
    private val analytics: Tracker
) : ChatMessagesProvider {

    override fun getMessages(): Observable<List<RegistrationDocument>> {
        // The first location fix is delayed 2 seconds, and the checksum fetch must succeed before
        // the initial load; a failure there errors the whole merged stream.
        val messages =
            locationRepository.observeLocation()
                .delay(2L, TimeUnit.SECONDS)
                .firstOrError()
                .flatMap { checksumMessagesRepository.getChecksum() }
                .flatMapObservable { messagesRepository.loadMessages().toObservable() }
        // switchMapSingle drops a load still running when a newer trigger arrives, so only the
        // latest result is emitted.
        val messagesCases = getUpdateNotificationsUseCase.getTitle()
            .switchMapSingle { messagesRepository.loadMessages() }

        val messagesEvent = observeGetMessagesNetworkEventsUseCase
            .getEvents()
            .filter { it.isSocketConnected }
            .take(1)
            .skipUntilLocationReady()
            .switchMapSingle { messagesRepository.loadMessages() }

        val messagesTime =
            Observable.interval(60L, TimeUnit.SECONDS).skipUntilLocationReady()
                .switchMapSingle { messagesRepository.loadMessages() }

        // sample keeps only the newest list in each 300 ms window, so a burst of reloads reaches
        // subscribers as at most one list per window.
        return messages
            .mergeWith(messagesCases)
            .mergeWith(messagesEvent)
            .mergeWith(messagesTime)
            .mergeWith(messagesRepository.observeUpdates())
            .sample(300L, TimeUnit.MILLISECONDS)
    }

    /**
     * Gates each upstream item on the first location and a fresh checksum; the item itself is
     * discarded and replaced by true, serving only as a trigger.
     */
    fun <T> Observable<T>.skipUntilLocationReady(): Observable<Boolean> = this
        .flatMapMaybe { locationRepository.observeLocation().firstElement() }
        .switchMapSingle { checksumMessagesRepository.getChecksum() }
        .map { true }
}
