/*
 * Drives a registration chat screen by turning user actions into reactive calls on injected use
 * cases and feeding their results back into ChatViewState. At construction it starts listening for
 * stories and deeplinks and republishes them as single events for the screen. handleAction
 * dispatches each Action subtype to its use case, and many branches first post stub messages
 * through subscribeAddStubMessages. loadChatItems subscribes to three chat streams only when their
 * handles are null or disposed, and reloads messages depending on a shared flag. CancelRequests
 * disposes those three handles so the next Close can subscribe again. Every subscription goes into
 * compositeDisposable.
 */
package app.chat.story

import app.actions.ActionRunnable
import app.LoggingErrorConsumer
import app.ThrowableLoggingConsumer
import app.actions.handler.ActionHandler
import app.analytics.tracking.ChatScreenAnalytics
import app.carworktype.CarWorkTypeSharedData
import app.city.confirm.ConfirmCitySharedData
import app.citylist.CityMessage
import registration.countries.model.CountryListState
import app.dialog.OpenDialogSharedData
import app.errorlog.FeatureLogConsumer
import app.fuel.ErrorReporter
import androidx.lifecycle.map
import app.livedata.SingleEventLiveData
import app.map.visibility.ErrorWrapper
import app.map.visibility.ModelMapper
import registration.domain.gateway.ConnectivityGateway as CheckNetworkProvider
import app.partner.SelectPartnerSharedData
import app.pointer.PointerInfo
import app.registration.actions.ActionConsumerUseCase
import actions.AddStubMessagesUseCase
import app.registration.actions.NeedToLoadMessagesUseCase
import app.registration.chat.ChatEventProvider
import app.registration.chat.ChatListMerger
import app.registration.chat.ChatRefreshAction
import app.registration.chat.ChatStateProvider
import app.registration.chat.state.ChatViewState
import city.SubmitCityUseCase
import usecases.ActionGroupUseCase
import usecases.ChatMessagesUseCase
import usecases.ImageProcessingUseCase
import usecases.InputActionUseCase
import app.registration.model.RegistrationAddressConfirmedModel
import app.background.DispatchCallable
import app.runtime.dispatch.DispatchingConsumer
import app.requisites.InputRequisitesSharedData
import app.retry.createBackoffRetry
import usecase.StoryStreamUseCase as ObserveShowStoryUseCase
import app.stories.ObserveStoriesDeeplinkUseCase
import story.StoriesModel
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import registration.extras.RegistrationAction2
import registration.extras.RegistrationActionGroupModel
import registration.extras.RegistrationActionModel
import registration.extras.RegistrationActionType
import registration.extras.RegistrationDocument
import registration.extras.RegistrationImageModel
import ru.zennomex.driver.feature.registration.torsano.model.entity.ws.GetMessagesNetworkEvent
import registration.screens.RegistrationBaseViewModel
import ru.zennomex.driver.R
import schedulers.SchedulerProvider
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

/**
 * Several dependencies are public because the reducers and handlers in this package read them, for
 * example mergeListWithStubsUseCase in ShowMessagesListReducer and torsaNoAnalytics in the upload
 * callbacks. The base class starts from a fresh ChatViewState and receives the same analytics
 * object.
 */
internal class TorsaNoViewModel(
    private val actionConsumerUseCase: ActionConsumerUseCase,
    private val observeAdditionalChatItemsUseCase: ChatStateProvider,
    @JvmField val baseSchedulerProvider: SchedulerProvider,
    private val photoUploadFileStartUseCase: ChatRefreshAction,
    private val submitCityUseCase: SubmitCityUseCase,
    val mergeListWithStubsUseCase: ChatListMerger,
    private val addStubMessagesUseCase: AddStubMessagesUseCase,
    @JvmField val processRegistrationImagesUseCase: ImageProcessingUseCase,
    private val observeGetMessagesNetworkEventsUseCase: ChatEventProvider,
    private val needToLoadMessagesUseCase: NeedToLoadMessagesUseCase,
    private val registrationMessagesEmitterUseCase: ChatMessagesUseCase,
    val addActionWithValidationUseCase: ActionGroupUseCase,
    private val handleActionUseCase: ActionHandler,
    @JvmField val checkNetworkProvider: CheckNetworkProvider,
    @JvmField val torsaNoAnalytics: ChatScreenAnalytics,
    private val handleInputActionUseCase: InputActionUseCase,
    private val observeShowStoryUseCase: ObserveShowStoryUseCase,
    private val observeStoriesDeeplinkUsecase: ObserveStoriesDeeplinkUseCase
) : RegistrationBaseViewModel<ChatViewState, TorsaNoViewModel.Action>(
    ChatViewState(), chatAnalytics = torsaNoAnalytics
) {
    /**
     * Handles of the individual chat streams, kept apart from compositeDisposable so that
     * loadChatItems can test each one for null or disposed before subscribing again, and so that
     * CancelRequests can dispose the first three without touching anything else.
     */
    private var additionalChatItemsDisposable: Disposable? = null
    private var stubMessagesDisposable: Disposable? = null
    private var networkEventsDisposable: Disposable? = null
    /**
     * Replaced on every message reload; the previous one is disposed first so two loaders never
     * feed the state at once.
     */
    private var loadMessagesDisposable: Disposable? = null
    @JvmField var viewStateDisposable: nj.b_2? = null

    var attempts = AtomicInteger(3)

    /** The chat's list as the screen shows it: the state's messages. */
    val chatItems = stateLiveData.map { it.messages }
    /**
     * Filled from the story stream started in init; postValue lets that stream emit from a
     * background thread.
     */
    val storyEvents = SingleEventLiveData<StoriesModel>()
    /**
     * Receives each deeplink string from the deeplink stream started in init.
     */
    val deeplinkEvents = SingleEventLiveData<String>()

    /**
     * Both subscriptions start when the view model is created and are registered with
     * addDisposable, so they are not tied to loadChatItems or to CancelRequests.
     */
    init {
        addDisposable(nj.b_2.of(
            observeShowStoryUseCase.observe { storyModel ->
                storyEvents.postValue(storyModel)
            }.subscribeBy(onError = ChatStoryErrorHandler(this))
        ))
        // Errors are wrapped with an empty message and logged, not rethrown; once onError runs,
        // the deeplink stream has ended and no further deeplinks arrive.
        addDisposable(nj.b_2.of(
            observeStoriesDeeplinkUsecase.observe()
                .subscribeBy(
                    onNext = { deeplink ->
                        deeplinkEvents.postValue(deeplink)
                    },
                    onError = { throwable ->
                        val exception = ErrorWrapper.wrapError(throwable, "", throwable)
                        Timber.e(exception)
                    }
                )
        ))
    }

    /**
     * Clears the message emitter and sets the load flag to true, so the next loadChatItems reload
     * check finds the flag already set and reloads messages even when onOpening is false.
     */
    override fun onCleared() {
        registrationMessagesEmitterUseCase.clear()
        needToLoadMessagesUseCase.flag.set(true)
        super.onCleared()
    }

    /**
     * The base class handles the action first, and then the branch for its type runs. Idle has no
     * branch, so it gets only the base handling.
     */
    override fun handleAction(action: Action) {
        super.handleAction(action)
        when {
            action is Action.SendMessage -> {
                // The pointer is marked not clicked, unlike ChangeStep, and carries the action's
                // items as the actions it still needs.
                val pointerInfo = PointerInfo(
                    id = action.messageId,
                    isClicked = false,
                    neededActionList = action.items
                )
                "client action  " + action.actionType
                // The action type is recorded on the load-flag use case before the action is
                // consumed.
                needToLoadMessagesUseCase.setType(action.actionType)
                // Success is ignored through a no-op callback, and failures go to the
                // client-action error handler.
                compositeDisposable.add(
                    actionConsumerUseCase.consume(action.actionType, action.payload, pointerInfo)
                        .subscribe(
                            ActionRunnable.NOOP_ACTION_3,
                            FeatureLogConsumer.clientActionErrorHandler
                        )
                )
            }
            action is Action.TakePhoto -> {
                "action = " + action.photo
                // The upload needs the image's public id; without it nothing is uploaded or shown.
                val documentId = action.photo.imagePublicId
                if (documentId != null) {
                    // A fresh backoff function is made for each upload. The upload is turned into
                    // a Flowable for retryWhen and then back into a Completable. doOnSubscribe
                    // runs before the upload starts, and doOnComplete runs when it finishes.
                    // andThen then builds the image list from the photo and maps it into the chat.
                    // If DispatchCallable returns null, the Maybe is empty, the mapping is skipped
                    // and the chain still completes. Any error at any stage goes to
                    // PhotoUploadFailureHandler; otherwise PhotoUploadedAction receives the
                    // document id.
                    val retryWhenFunc = createBackoffRetry()
                    // The upload is retried before the uploaded photo is dispatched to the chat
                    compositeDisposable.add(
                        Completable.fromPublisher(
                            photoUploadFileStartUseCase.execute(documentId)
                                .observeOn(baseSchedulerProvider.newThread())
                                .subscribeOn(baseSchedulerProvider.newThread())
                                .doOnError(ThrowableLoggingConsumer.ERROR_25)
                                .toFlowable<Any>()
                                .retryWhen(retryWhenFunc)
                        )
                            .doOnSubscribe(DispatchingConsumer(action.photo, this))
                            .doOnComplete(ChatAction(this, 1))
                            .andThen(
                                Maybe.fromCallable(DispatchCallable(action.photo))
                                    .map(ModelMapper.MESSAGE_IMAGES as Function<Any, List<RegistrationImageModel>>)
                                    .flatMapCompletable(ChatMapper(this, 1) as Function<List<RegistrationImageModel>, CompletableSource>)
                            )
                            .subscribeBy(
                                onError = PhotoUploadFailureHandler(this),
                                onComplete = PhotoUploadedAction(this, documentId)
                            )
                    )
                } else {
                    // The missing id is logged as an error, and the action then ends without any
                    // state change.
                    val throwable: Throwable = Exception("Take photo action has no image id")
                    Timber.e(throwable)
                }
            }
            action is Action.Close -> {
                // Close performs a reload without the opening flag. It resubscribes any stream
                // whose handle CancelRequests disposed, and it reloads messages only if the load
                // flag was already set.
                loadChatItems(false)
            }
            action is Action.ChangeStep -> {
                // Unlike SendMessage, the step is consumed with no payload and a pointer marked
                // clicked, with the action's message string as its id.
                compositeDisposable.add(
                    actionConsumerUseCase.consumeStep(
                        action.event, null, PointerInfo(
                            id = action.message,
                            isClicked = true
                        )
                    )
                        .subscribe(
                            ActionRunnable.NOOP_ACTION_4,
                            FeatureLogConsumer.serverActionErrorHandler
                        )
                )
            }
            // Only the three stream handles are disposed; the message loader and every other
            // pending request in compositeDisposable keep running. Because the handles now report
            // disposed, the next loadChatItems subscribes to them again.
            action is Action.CancelRequests -> {
                additionalChatItemsDisposable?.dispose()
                stubMessagesDisposable?.dispose()
                networkEventsDisposable?.dispose()
            }
            // Forwards the shared type, items and pointer to the action consumer; the CarWorkType
            // branch below does the same and differs only in its error consumer.
            action is Action.ConfirmCity -> {
                compositeDisposable.add(
                    actionConsumerUseCase.consume(
                        action.sharedData.type,
                        action.sharedData.items,
                        action.sharedData.pointerInfo
                    )
                        .subscribe(ActionRunnable.NOOP_ACTION_5, LoggingErrorConsumer.LOG_6)
                )
            }
            action is Action.CarWorkType -> {
                compositeDisposable.add(
                    actionConsumerUseCase.consume(
                        action.sharedData.type,
                        action.sharedData.items,
                        action.sharedData.pointerInfo
                    )
                        .subscribe(ActionRunnable.NOOP_ACTION_6, ErrorReporter.consentErrorReporter)
                )
            }
            // Stub messages are posted first, so they are requested before the city is submitted.
            action is Action.SubmitCity -> {
                subscribeAddStubMessages(
                    items = action.sharedData.submitItems,
                    flag = action.sharedData.isClicked,
                    messageId = action.sharedData.messageId
                )
                // Each submission gets its own backoff function, so retries for one city do not
                // share state with another.
                val retryWhenFunc = createBackoffRetry()

                compositeDisposable.add(
                    Completable.fromPublisher(
                        submitCityUseCase.execute(
                            action.sharedData.typeCityMessage,
                            action.sharedData.messageId
                        )
                            .observeOn(baseSchedulerProvider.newThread())
                            .toFlowable<Any>()
                            .retryWhen(retryWhenFunc)
                    )
                        .subscribe()
                )
            }
            // Only stub messages are added here; no other request is made for this action.
            action is Action.OpenDialog -> {
                subscribeAddStubMessages(
                    items = action.sharedData.items,
                    flag = action.sharedData.isClicked,
                    messageId = action.sharedData.messageId
                )
            }
            // After the stubs, the partner choice is sent as a PARTNER_SELECT action. The work
            // subscribes on a new thread and delivers its result on the trampoline scheduler.
            action is Action.SelectPartner -> {
                subscribeAddStubMessages(
                    items = action.sharedData.items,
                    flag = action.sharedData.isClicked,
                    messageId = action.sharedData.messageId
                )
                compositeDisposable.add(
                    handleActionUseCase.handleAction(
                        actionGroupType = RegistrationActionType.PARTNER_SELECT,
                        actionId = action.sharedData.submittedItems,
                        messageId = action.sharedData.messageId
                    )
                        .subscribeOn(baseSchedulerProvider.newThread())
                        .observeOn(baseSchedulerProvider.trampoline())
                        .subscribe(ChatAction(this, 0), ChatConsumer(this, 0))
                )
            }
            // Follows the same pattern as SelectPartner, but it logs completion and failure of
            // CHOOSE_COUNTRY to analytics inline instead of through callback objects.
            action is Action.SelectCountry -> {
                subscribeAddStubMessages(
                    items = action.sharedData.items,
                    flag = action.sharedData.isClicked,
                    messageId = action.sharedData.messageId
                )
                compositeDisposable.add(
                    handleActionUseCase.handleAction(
                        actionGroupType = RegistrationActionType.CHOOSE_COUNTRY,
                        actionId = action.sharedData.submittedItems,
                        messageId = action.sharedData.messageId
                    )
                        .subscribeOn(baseSchedulerProvider.newThread())
                        .observeOn(baseSchedulerProvider.trampoline())
                        .subscribeBy(
                            onError = { throwable: Throwable ->
                                torsaNoAnalytics.logActionError(
                                    RegistrationActionType.CHOOSE_COUNTRY, throwable
                                )
                                Timber.e(throwable)
                            },
                            onComplete = {
                                torsaNoAnalytics.logActionConsumed(
                                    RegistrationActionType.CHOOSE_COUNTRY
                                )
                            },
                        )
                )
            }
            // The edit-mode flag stands in for the clicked flag when stubs are posted, and the
            // confirmed address is sent as an INPUT_ADDRESS_REGISTRATION input.
            action is Action.InputAddress -> {
                subscribeAddStubMessages(
                    items = action.sharedData.stubMessages,
                    flag = action.sharedData.isEditMode,
                    messageId = action.sharedData.messageId
                )
                compositeDisposable.add(
                    handleInputActionUseCase.inputAction(
                        type = RegistrationActionType.INPUT_ADDRESS_REGISTRATION,
                        messageId = action.sharedData.messageId,
                        address = action.sharedData.registrationAddressModel
                    )
                        .subscribeOn(baseSchedulerProvider.newThread())
                        .observeOn(baseSchedulerProvider.trampoline())
                        .subscribeBy(
                            onError = { throwable: Throwable ->
                                torsaNoAnalytics.logInputAddressError(
                                    RegistrationActionType.INPUT_ADDRESS_REGISTRATION, throwable
                                )
                                Timber.e(throwable)
                            },
                            onComplete = {
                                torsaNoAnalytics.logInputAddressConsumed(
                                    RegistrationActionType.INPUT_ADDRESS_REGISTRATION
                                )
                            }
                        )
                )
            }
            // The bank details use the message's public id for both the stubs and the input call.
            // Outcomes are logged through the same input-address analytics methods, told apart
            // only by the INPUT_BANK_DETAILS type.
            action is Action.InputBankDetails -> {
                subscribeAddStubMessages(
                    items = action.sharedData.stubMessage,
                    flag = action.sharedData.isEditMode,
                    messageId = action.sharedData.messagePublicId
                )
                compositeDisposable.add(
                    handleInputActionUseCase.inputAction(
                        type = RegistrationActionType.INPUT_BANK_DETAILS,
                        messageId = action.sharedData.messagePublicId,
                        requisites = action.sharedData.requisitesModel
                    )
                        .subscribeOn(baseSchedulerProvider.newThread())
                        .observeOn(baseSchedulerProvider.trampoline())
                        .subscribeBy(
                            onError = { throwable: Throwable ->
                                torsaNoAnalytics.logInputAddressError(
                                    RegistrationActionType.INPUT_BANK_DETAILS, throwable
                                )
                                Timber.e(throwable)
                            },
                            onComplete = {
                                torsaNoAnalytics.logInputAddressConsumed(
                                    RegistrationActionType.INPUT_BANK_DETAILS
                                )
                            }
                        )
                )
            }
        }
    }

    /**
     * switchFlag defaults to null, and no caller in this class passes it. The use case's result is
     * subscribed with no callbacks, and its disposable is tracked so it ends with the view model.
     */
    fun subscribeAddStubMessages(
        switchFlag: RegistrationAction2? = null,
        items: List<RegistrationDocument>?,
        flag: Boolean,
        messageId: String,
    ) {
        compositeDisposable.add(
            addStubMessagesUseCase.addStubMessages(
                switchFlag,
                items,
                flag,
                messageId
            ).subscribe()
        )
    }

    /**
     * For example, on the first call all three handles are null, so all three streams are
     * subscribed. A second call while they are live skips them and avoids duplicate consumers.
     */
    fun loadChatItems(onOpening: Boolean) {
        // A null handle counts as disposed, so the elvis default of true means the stream has
        // never been subscribed or has been cancelled.
        val isSubscribeChatItemsNeeded: Boolean = additionalChatItemsDisposable?.isDisposed ?: true
        val isSubscribeStubMessagesNeeded: Boolean = stubMessagesDisposable?.isDisposed ?: true
        val isSubscribeNetworkEventsNeeded: Boolean =
            networkEventsDisposable?.isDisposed ?: true
        if (isSubscribeChatItemsNeeded) {
            val messagesDisposable: Disposable =
                observeAdditionalChatItemsUseCase.getMessages()
                    .observeOn(baseSchedulerProvider.newThread())
                    .subscribe(
                        ChatConsumer(this, 1),
                        ChatEventConsumer(this, 0)
                    )

            // The disposable goes both into the composite, for clearing, and into its own field,
            // for selective cancelling and the liveness check.
            compositeDisposable.add(messagesDisposable)
            additionalChatItemsDisposable = messagesDisposable
        }

        if (isSubscribeStubMessagesNeeded) {
            // The state stream from the same provider follows the same pattern, kept in
            // stubMessagesDisposable so the messages and the state can be cancelled separately.
            val disposable = observeAdditionalChatItemsUseCase.getState()
                .observeOn(baseSchedulerProvider.newThread())
                .subscribe(
                    ChatConsumer(
                        this, 2
                    ), ChatEventConsumer(
                        this, 1
                    )
                )

            compositeDisposable.add(disposable)
            stubMessagesDisposable = disposable
        }

        if (isSubscribeNetworkEventsNeeded) {
            // switchMap drops the inner source of the previous network event whenever a new event
            // arrives, so only the latest event's work keeps running.
            val disposable = observeGetMessagesNetworkEventsUseCase.getEvents()
                .observeOn(baseSchedulerProvider.newThread())
                .switchMap(ChatMapper(this, 0) as Function<GetMessagesNetworkEvent, ObservableSource<GetMessagesNetworkEvent>>)
                .subscribe(ChatEventConsumer(this, 2))

            compositeDisposable.add(disposable)
            networkEventsDisposable = disposable
        }
        // Messages are (re)loaded when the flag was already set or when the reload is forced
        if (!needToLoadMessagesUseCase.flag.compareAndSet(false, true) || onOpening) {
            // The earlier loader is disposed and the emitter cleared before subscribing again, so
            // a reload starts from an empty emitter.
            loadMessagesDisposable?.dispose()
            registrationMessagesEmitterUseCase.clear()
            // Opening passes false, and a reload from Close passes true. For example, Close after
            // onCleared has set the flag calls observeMessages(true). The first Close while the
            // flag is false only sets the flag and does not load.
            val disposable = registrationMessagesEmitterUseCase.observeMessages(!onOpening)
                .subscribeOn(baseSchedulerProvider.newThread())
                .observeOn(baseSchedulerProvider.newThread())
                .doOnError(
                    ChatConsumer(
                        this, 3
                    )
                )
                .doOnNext(
                    ChatEventConsumer(
                        this, 3
                    )
                )
                .subscribe(ChatConsumer(this, 4), LoggingErrorConsumer.LOG_7)

            compositeDisposable.add(disposable)
            loadMessagesDisposable = disposable
        }
    }

    /**
     * Picks the network or server error text. For example, true selects
     * registration_chat_network_error, and false selects registration_chat_server_error.
     */
    fun showErrorState(isNetworkException: Boolean) {
        val string = if (isNetworkException) R.string.registration_chat_network_error
        else R.string.registration_chat_server_error

        // The update block mutates the current state, switching it to the error type with the
        // chosen string resource, and returns that same object.
        updateState { val viewState = this
            viewState.type = ChatViewState.Type.SHOW_ERROR.value()
            viewState.errorMessageRes = string
            viewState
        }
    }

    /**
     * Each subtype maps to one branch of handleAction. Those carrying shared data read their type,
     * items, flags and message id from it.
     */
    sealed class Action {
        /**
         * messageId becomes the pointer's id, and items becomes the list of needed actions there;
         * the payload is passed to the consumer unchanged.
         */
        class SendMessage(
            val actionType: RegistrationAction2,
            val items: List<RegistrationDocument>?,
            val payload: Any?,
            val messageId: String,
        ) : Action()

        /**
         * message may be null and is used as the id of a clicked pointer.
         */
        class ChangeStep(
            val event: RegistrationActionGroupModel,
            val message: String?
        ) :
            Action()

        class ConfirmCity(val sharedData: ConfirmCitySharedData) : Action()
        class CarWorkType(val sharedData: CarWorkTypeSharedData) : Action()
        class TakePhoto(val photo: RegistrationActionModel) : Action()
        class OpenDialog(val sharedData: OpenDialogSharedData) : Action()
        class SelectPartner(val sharedData: SelectPartnerSharedData) : Action()
        class SelectCountry(val sharedData: CountryListState) : Action()
        class InputAddress(val sharedData: RegistrationAddressConfirmedModel) : Action()
        class InputBankDetails(val sharedData: InputRequisitesSharedData) : Action()
        class SubmitCity(val sharedData: CityMessage) : Action()
        /**
         * Close, CancelRequests and Idle carry no data, so they are singletons.
         */
        object Close : Action()
        object CancelRequests : Action()
        object Idle : Action()
    }
}
