/*
 * Keeps the rider chat screen's state in LiveData fields and fills the message list by polling a
 * repository. `initialize` must run first: it builds the use cases from `args.badge`, stores the
 * order id, style and flags, adds a first `TextItem` and starts polling. `startUpdates` fetches
 * messages every five seconds, turns them into list items through `mapMessages` and appends them
 * to `messages`. Sending text or an image sets `loading`, pauses polling, and restarts it with no
 * delay once the send succeeds or fails. `mapMessages` keeps `lastMessageTime` between calls, so a
 * date separator is added only when the day changes.
 */
package chat2

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.lifecycle2.BaseViewModel
import app.chat.message.MessageItemModel
import app.chat.message.ChatStyle
import app.di.factories.ChatUnreadCounterProvider as MarkRiderChatMessagesAsReadUseCase
import app.chatimage.SendChatImageMessageUseCase
import app.chatmessages.GetRiderChatMessagesUseCase
import app.viewstate.MultiSourceHolder as SendChatTextMessageUseCase
import app.config.items.EditableImageItem
import app.config.items.IdentifiedItem
import app.config.items.ImageItem
import app.config.items.SelectableItem
import app.config.items.SelectableTextItem
import app.config.items.TextItem
import app.config.items.EmptyItem
import app.config.items.TextItemViewModel
import app.config.items.ImageItemViewModel
import app.imageloading.ImageLoader
import app.di.presenter.ByteEncoder as Base64Encoder
import analytics4.Tracker
import app.chat.callbacks.CallbackDispatcher
import mappers.ButtonModelMapper as OrderStatusAnalyticsMapper
import chatmessages.CommentMessage as ChatMessage
import chatmessages.MessageDirection as MessageType
import app.livedata.initValue
import app.livedata.SingleEventLiveData
import app.offers.feed.OfferFeed as ObserveActiveOrderStatusUseCase
import schedulers.SchedulerProvider
import app.logging.Logger
import chat.messages.DriverReadMessages as DriverReadMessagesSubject
import ru.zennomex.driver.R
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class RiderChatViewModel(
    val schedulerProvider: SchedulerProvider,
    val driverReadMessagesSubject: DriverReadMessagesSubject,
    val analytics: Tracker,
    val markRiderChatMessagesAsReadUseCase: MarkRiderChatMessagesAsReadUseCase,
    val observeActiveOrderStatusUseCase: ObserveActiveOrderStatusUseCase,
    val imageLoader: ImageLoader,
    val orderStatusAnalyticsMapper: OrderStatusAnalyticsMapper,
    val base64Encoder: Base64Encoder,
) : BaseViewModel() {

    /**
     * Set to true when a send starts and back to false by `startUpdates`.
     */
    val loading = MutableLiveData<Boolean>().apply { initValue(false) }
    val inputText = MutableLiveData<String>()
    val errorText = MutableLiveData<String>()
    val unreadCount = MutableLiveData<Int>()
    /**
     * Callers change this list in place and then assign it back, which is what notifies observers.
     * The `!!` reads rely on it never being null, which the initial empty list ensures.
     */
    val messages = MutableLiveData<MutableList<IdentifiedItem>>().apply { initValue(ArrayList()) }
    val sending = MutableLiveData<Boolean>()
    val sendError = MutableLiveData<Throwable>()
    @JvmField val imageError = MutableLiveData<Throwable>()
    @JvmField val canSendText = MutableLiveData<Boolean>().apply { initValue(true) }
    val canSendImage = MutableLiveData<Boolean>()
    val chatEnabled = MutableLiveData<Boolean>().apply { initValue(true) }
    val updatesEnabled = MutableLiveData<Boolean>().apply { initValue(true) }
    val chatStyle = MutableLiveData<ChatStyle>()

    /** The attach button asked for the gallery picker (ChatFragment's input listener sets it). */
    val pickImageEvent = SingleEventLiveData<Boolean>()

    /** An image message's url to open full screen (ChatEventObserver kind 1). */
    val openImageEvent = SingleEventLiveData<String>()

    /** A message id to show as a toast (ChatStateObserver kind 1). */
    val loadingState = SingleEventLiveData<Int>()

    /**
     * These are assigned only in `initialize`. Loading, polling or sending before that throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var getChatMessagesUseCase: GetRiderChatMessagesUseCase
    lateinit var sendChatTextMessageUseCase: SendChatTextMessageUseCase
    lateinit var chatImageUseCase: SendChatImageMessageUseCase

    var orderId: String? = null
    /**
     * Holds the current polling subscription, so `startUpdates` can skip starting a second one and
     * `stopUpdates` can remove it.
     */
    var riderChatUpdateDisposable: Disposable? = null
    var keepScrollPosition = false
    /**
     * Passed to the repository with each fetch. It is reset in `initialize` and cleared after the
     * first poll returns.
     */
    var initialLoad = true
    /**
     * Time of the last mapped message, in milliseconds. `mapMessages` compares each message's day
     * against it; it starts at 0.
     */
    var lastMessageTime = 0L
    /**
     * 5 s, so 5000 ms between poll ticks.
     */
    val updateInterval = TimeUnit.SECONDS.toMillis(5)

    init {
        chatStyle.value = ChatStyle(
            R.color.chat_with_client_background,
            R.drawable.ic_chat_with_client_send,
            R.color.chat_with_client_incoming_message_text,
            R.color.chat_with_client_incoming_message_border,
            R.color.chat_with_client_incoming_message_bg,
            R.color.chat_with_client_outgoing_message_text,
            R.color.chat_with_client_outgoing_message_border,
            R.color.chat_with_client_outgoing_message_bg,
        )
    }

    /**
     * Appends the item and assigns the list back so observers redraw it, and clears
     * `keepScrollPosition`.
     */
    fun addLocalMessage(item: IdentifiedItem) {
        Logger.debug("Аdding local message [%s]", item)
        val list = messages.value!!
        list.add(item)
        keepScrollPosition = false
        messages.value = list
    }

    /**
     * Uses the current `orderId` and `initialLoad`, so both must be set before the call.
     */
    fun getChatMessages(isUpdate: Boolean): Single<List<ChatMessage>> {
        return getChatMessagesUseCase.repository.getChatMessages(orderId, initialLoad, isUpdate)
    }

    /**
     * Replaces the whole list with the mapped result, whereas polling appends to it. Errors go to
     * `sendError`.
     */
    fun loadMessages() {
        val disposable = getChatMessages(false)
            .subscribeOn(schedulerProvider.newThread())
            .map { mapMessages(it, true) }
            .observeOn(schedulerProvider.trampoline())
            .subscribe(
                { messageItems -> messages.value = ArrayList(messageItems) },
                { t -> sendError.value = t }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Marks the last message read and restarts polling with no delay.
     */
    fun onAddImageFailed(t: Throwable) {
        Logger.error(Exception("Add image messageData failed", t))
        markLastMessageRead()
        startUpdates(0L)
    }

    /**
     * Compares calendar day, month and year in the device's default time zone. With
     * `lastMessageTime` 0, the reference day is the epoch day in that zone, so a first message on
     * any later day gets a separator.
     */
    fun isSameDay(lastMessageTime: Long, time: Long): Boolean {
        val cal1 = Calendar.getInstance().apply { timeInMillis = lastMessageTime }
        val day1 = cal1.get(Calendar.DAY_OF_MONTH)
        val month1 = cal1.get(Calendar.MONTH)
        val year1 = cal1.get(Calendar.YEAR)

        val cal2 = Calendar.getInstance().apply { timeInMillis = time }
        val day2 = cal2.get(Calendar.DAY_OF_MONTH)
        val month2 = cal2.get(Calendar.MONTH)
        val year2 = cal2.get(Calendar.YEAR)

        return (day1 == day2 && month1 == month2 && year1 == year2)
    }

    /**
     * Trims every line and drops the blank ones. For example, "  hi \n\n  there " splits into "
     * hi ", "", "  there ", which become "hi", "", "there"; the empty line is dropped, giving
     * "hi\nthere". Empty input returns "".
     */
    fun trimBlankLines(text: String): String {
        return (text.split('\n')
            .map { it.trim() }
            .filterNot { it.isBlank() }
            .joinToString("\n"))
            .trim()
    }

    /**
     * With `updateList` false the item leaves the list without notifying observers; the next
     * assignment of `messages` publishes the change.
     */
    fun removeMessage(item: IdentifiedItem, updateList: Boolean) {
        Logger.debug("Removing message [%s], update list [%b]", item, updateList)
        val list = messages.value!!
        list.remove(item)
        if (!updateList) return
        messages.value = list
    }

    /**
     * Polling stops before the send and the input is cleared at once. Both success and error
     * restart polling with delay 0, which also resets `loading`. A null text is sent as "".
     */
    fun sendTextMessage(messageModel: TextItemViewModel) {
        Logger.debug("Sending text message, order ID: $orderId")
        loading.value = true
        stopUpdates()
        inputText.value = ""
        val disposable = sendChatTextMessageUseCase.lookup(orderId, messageModel.text.get() ?: "")
            .observeOn(schedulerProvider.trampoline())
            .subscribe({ startUpdates(0L) }, { t -> sendError.value = t; startUpdates(0L) })
        compositeDisposable.add(disposable)
    }

    /**
     * The use cases must be built before `startUpdates`, because the first poll tick reads
     * `getChatMessagesUseCase`.
     */
    internal fun initialize(args: MessageItemModel) {
        val provider = args.badge
        getChatMessagesUseCase = GetRiderChatMessagesUseCase(provider)
        sendChatTextMessageUseCase = SendChatTextMessageUseCase(provider)
        chatImageUseCase = SendChatImageMessageUseCase(provider)

        initialLoad = true
        orderId = args.title

        chatStyle.value = args.icon

        chatEnabled.value = args.visible
        updatesEnabled.value = args.selected

        val language = args.subtitle

        val list = messages.value!!
        // Adds a first `TextItem` at time 0 holding `args.subtitle`.
        list.add(TextItem(0L, language))
        messages.value = list

        startUpdates(0L)
    }

    /**
     * Does nothing when the list is empty or the last item is not a `SelectableItem`; otherwise it
     * sets that item's `selected` flag.
     */
    fun markLastMessageRead() {
        val item = messages.value!!.lastOrNull()
        if (item !is SelectableItem) return
        item.selected.set(true)
    }

    /**
     * The first tick comes after `delay` ms and later ticks every `updateInterval`. Each tick
     * fetches messages as an update and appends the mapped items; errors go to `sendError`.
     */
    fun startUpdates(delay: Long) {
        Logger.debug("Start rider chat update")
        loading.value = false
        // Returns early while the stored subscription is not disposed, so repeated calls after
        // each send do not stack a second interval.
        if (riderChatUpdateDisposable?.isDisposed?.not() == true) {
            return
        }
        val disposable = Observable.interval(delay, updateInterval, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulerProvider.newThread())
            .flatMap { getChatMessages(isUpdate = true).toObservable() }
            .doOnNext { initialLoad = false }
            .map { mapMessages(it, true) }
            .observeOn(schedulerProvider.trampoline())
            .subscribe(
                { messageItems ->
                    val list = messages.value!!
                    list.addAll(messageItems)
                    messages.value = list
                },
                { t -> sendError.value = t }
            )
        riderChatUpdateDisposable = disposable
        compositeDisposable.add(disposable)
    }

    /**
     * Polling pauses while the image is loaded, encoded and sent, and resumes on either outcome.
     */
    fun sendImageMessage(messageModel: ImageItemViewModel) {
        // Requires `messageModel.image` to be set; the `!!` throws otherwise.
        loading.value = true
        stopUpdates()

        val uri = messageModel.image.get()!!
        // ChatFunction 2 compresses the picture, CallbackDispatcher 4 encodes and sends it.
        compositeDisposable.add(
            imageLoader.load(uri, null)
                .map(ChatFunction(this, 2))
                .subscribe(CallbackDispatcher(this, messageModel), ChatPaginationConsumer(this, 4))
        )
    }

    /**
     * Removes the polling subscription from `compositeDisposable`, if one was started.
     */
    fun stopUpdates() {
        Logger.debug("Stop rider chat update")
        riderChatUpdateDisposable?.let(compositeDisposable::remove)
    }

    /**
     * Messages with time 0 are skipped, and the rest are converted from seconds to milliseconds.
     * For example, times 1000 and 1060 on the same day give one `EmptyItem` and then two message
     * items, leaving `lastMessageTime` at 1060000. With `isReadMessages` false, the day comparison
     * starts from 0 and the field is left unchanged.
     */
    fun mapMessages(messages: List<ChatMessage>, isReadMessages: Boolean): List<IdentifiedItem> {
        val items = arrayListOf<IdentifiedItem>()
        var lastMessageTime = if (isReadMessages) lastMessageTime else 0L
        messages.forEach { message ->
            val time = message.time
            if (time == 0L) return@forEach
            // seconds to milliseconds
            val currentMessageTime = time * 1000L
            if (!isSameDay(lastMessageTime, currentMessageTime)) {
                items.add(EmptyItem(currentMessageTime))
            }
            val url = message.url
            // A missing or blank url means a text message; any other url becomes an image item.
            if (url == null || url.isBlank()) {
                val text = message.text ?: ""
                val messageText = trimBlankLines(text)
                if (message.type == MessageType.INCOMING) {
                    items.add(TextItem(currentMessageTime, messageText))
                } else {
                    items.add(SelectableTextItem(currentMessageTime, messageText))
                }
            } else {
                if (message.type == MessageType.INCOMING) {
                    items.add(ImageItem(currentMessageTime, Uri.parse(message.url)))
                } else {
                    items.add(EditableImageItem(currentMessageTime, Uri.parse(message.url)))
                }
            }
            lastMessageTime = currentMessageTime
        }
        if (isReadMessages) {
            this.lastMessageTime = lastMessageTime
        }
        return items
    }
}
