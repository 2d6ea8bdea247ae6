/*
 * Keeps registration chat messages in memory and publishes them through jk.c_2 subjects, each
 * exposed through f0_2 by an observe method. saveStubs and updateImageStatus change the cache and
 * push snapshots, while pushState and emitMessages forward values straight to their subjects.
 * loadMessages fetches from the API for the shared currentKey, so loadMessagesFor sets the key
 * before it loads.
 */
package registration.impl

import app.network.api.RegistrationApi
import app.registration.mapper.RegistrationMessageMapper
import registration.domain.gateway.MessagesGateway
import geo.CoordinatesRequest as Coordinates
import camera.CallbackDispatcher as MessagesErrorConsumer
import registration.extras.DocumentInputType
import registration.extras.DocumentOwner
import registration.extras.ProcessStatus
import registration.extras.RegistrationActionGroupForReplyModel
import registration.extras.RegistrationDocument
import registration.extras.RegistrationImageModel
import app.map.demand.DispatchingMapper as MessagesResponseMapper
import schedulers.SchedulerProvider
import xj.f0_2
import java.util.Collections

class MessagesRepository(
        private val registrationApi: RegistrationApi,
        @JvmField val messagesMapper: RegistrationMessageMapper,
        @JvmField val additionalDataDownloader: AdditionalDataDownloader,
        private val baseSchedulerProvider: SchedulerProvider
) : MessagesGateway, app.messages.MessagesRepository, app.messages.repository.MessagesRepository {

    /**
     * getCurrentKey captures this value when it is called, while getMessagesSingle reads it only
     * on subscription; it is empty until loadMessagesFor sets it.
     */
    @JvmField var currentKey: String = ""

    /**
     * Fed by emitMessages and saveStubs; updatedMessagesSubject is fed only by updateImageStatus.
     */
    private val messagesSubject = jk.c_2<List<RegistrationDocument>>()
    private val stateSubject = jk.c_2<RegistrationActionGroupForReplyModel>()
    @JvmField val loadingSubject = jk.c_2<Boolean>()
    /**
     * Single list calls are synchronized, and the subjects receive toList() copies rather than
     * this list.
     */
    @JvmField var cachedMessages: MutableList<RegistrationDocument> =
            Collections.synchronizedList(arrayListOf())
    private val updatedMessagesSubject = jk.c_2<List<RegistrationDocument>>()

    override fun pushState(state: RegistrationActionGroupForReplyModel) {
        stateSubject.f(state)
    }

    override fun getCurrentKey(): lj.w_2<String> = lj.w_2.p(currentKey)

    override fun observeState(): lj.o_2<RegistrationActionGroupForReplyModel> =
            f0_2(stateSubject)

    override fun observeLoading(): lj.o_2<Boolean> =
            f0_2(loadingSubject)

    override fun emitMessages(messages: List<RegistrationDocument>) {
        messagesSubject.f(messages)
    }

    override fun getCachedMessages(): lj.w_2<List<RegistrationDocument>> =
            lj.w_2.p(cachedMessages)

    override fun observeMessages(): lj.o_2<List<RegistrationDocument>> =
            f0_2(messagesSubject)

    override fun getMessages(): lj.w_2<List<RegistrationDocument>> = getCachedMessages()

    override fun messages(): lj.w_2<List<RegistrationDocument>> = getCachedMessages()

    override fun saveStubs(stubs: List<RegistrationDocument>) {
        // Stubs are appended without a duplicate check, and the whole cache, not just the stubs,
        // goes out as a snapshot.
        cachedMessages.addAll(stubs)
        messagesSubject.f(cachedMessages.toList())
    }

    override fun updateImageStatus(imagePublicId: String) {
        // Only IMAGES documents owned by DRIVER are searched.
        val imagesMessages = cachedMessages.filter {
            it.inputType == DocumentInputType.IMAGES && it.owner == DocumentOwner.DRIVER
        }

        // First driver image message holding an image with the given id
        var imageModel: RegistrationImageModel? = null
        // The lambda stores each message's match in imageModel, so when firstOrNull stops,
        // imageModel holds the found image, or null if no message matched.
        val formMessage = imagesMessages.firstOrNull { message ->
            imageModel = message.images?.firstOrNull { it.imagePublicId == imagePublicId }
            imageModel != null
        }

        // indexOf compares by equality and gives -1 when no image matched, which skips the whole
        // update.
        val imageIndex = formMessage?.images?.indexOf(imageModel) ?: -1

        if (imageIndex >= 0) {
            // Example: for images [A, B] where B matches, the index is 1, so B is replaced by a
            // copy with status SUCCESS.
            val updatedImage = imageModel?.copy(status = ProcessStatus.SUCCESS)
            val images = formMessage?.images?.toMutableList()
            if (updatedImage != null && images != null) {
                images[imageIndex] = updatedImage
            }

            // The first cached message equal to formMessage is replaced by a copy that holds the
            // new images.
            val index = cachedMessages.indexOf(formMessage)
            if (index >= 0 && formMessage != null) {
                cachedMessages[index] = formMessage.copy(images = images)
                // Only updatedMessagesSubject hears of the change; an unknown image id emits
                // nothing.
                updatedMessagesSubject.f(cachedMessages.toList())
            }
        }
    }

    override fun observeUpdatedMessages(): lj.o_2<List<RegistrationDocument>> =
            f0_2(updatedMessagesSubject)

    // The same repository as the chat's use cases (app.messages.usecase) read it: the current key is the messages'
    // dataGuid, a load without coordinates, the image status updates and the last reply under their names.
    override fun getMessagesSingle(): io.reactivex.Single<app.messages.repository.MessagesRepository.Messages> =
            io.reactivex.Single.fromCallable { app.messages.repository.MessagesRepository.Messages(currentKey) }

    /**
     * Takes the first list of a load without coordinates, and fails if the load ends without one.
     */
    override fun loadMessages(): io.reactivex.Single<List<RegistrationDocument>> = loadMessages(null).firstOrError()

    override fun observeUpdates(): io.reactivex.Observable<List<RegistrationDocument>> = observeUpdatedMessages()

    override fun observeLastReply(): io.reactivex.Observable<RegistrationActionGroupForReplyModel> = observeState()

    /** Delivers a message's action group to the chat as its last reply (the chat appends its buttons); none, nothing. */
    override fun sendDeliveryEventAction(actionGroup: registration.extras.RegistrationActionGroupModel?, messageId: String):
            io.reactivex.Completable = io.reactivex.Completable.fromAction {
        actionGroup?.let { pushState(RegistrationActionGroupForReplyModel(messageId, it)) }
    }

    /**
     * Asks the API for currentKey's messages, passing the coordinates or nulls. The response is
     * mapped by a MessagesResponseMapper bound to this repository and handed to the newThread
     * scheduler via m0. Through z, a MessagesErrorConsumer for this repository is attached.
     */
    override fun loadMessages(coordinates: Coordinates?): lj.o_2<List<RegistrationDocument>> =
            registrationApi.getRegistrationMessages(
                    currentKey,
                    coordinates?.latitude,
                    coordinates?.longitude
            )
                    .R(MessagesResponseMapper(this) as io.reactivex.functions.Function<Any, List<RegistrationDocument>>)
                    .m0(baseSchedulerProvider.newThread())
                    .z(
                            qj.a_2.d,
                            MessagesErrorConsumer(this),
                            qj.a_2.c,
                            qj.a_2.c
                    )

    override fun loadMessagesFor(key: String): lj.o_2<List<RegistrationDocument>> {
        // The key is set before the load and stays set for later loads and key reads.
        currentKey = key
        return loadMessages(null)
    }
}
