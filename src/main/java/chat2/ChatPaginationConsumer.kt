/*
 * Handles one kind of result from chat paging or image adding, the kind fixed at construction by
 * type. Type 2 takes a page of newer messages. It starts marking rider messages as read, clears
 * both error fields, appends the page at the end of presenter.messages and then signals
 * driverReadMessagesSubject. The other types log failures, clear initialLoad, or pass image
 * failures to onAddImageFailed.
 */
package chat2

import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import app.config.items.IdentifiedItem
import logging.Logger2
import app.driver.support.ListUtils

// type selects which of the presenter's callbacks this consumer handles
class ChatPaginationConsumer(private val presenter: RiderChatViewModel, private val type: Int)
    : Consumer<Any> {

    override fun accept(result: Any) {
        when(type) {
            0 -> {
                presenter.run {
                    val throwable = result as Throwable
                    Logger2.instance.error(Exception(throwable))
                }
            }
            1 -> {
                val messages: List<IdentifiedItem> = result as List<IdentifiedItem>
                presenter.initialLoad = false
            }
            2 -> {
                val messages: List<IdentifiedItem> = result as List<IdentifiedItem>
                // Observed on the main scheduler, with errors sent to ThrowableLogger.
                val disposable = presenter.markRiderChatMessagesAsReadUseCase.execute()
                    .observeOn(presenter.schedulerProvider.main())
                    .subscribeBy(
                        onError = ThrowableLogger
                    )
                presenter.run {
                    // The subscription is kept in the presenter's compositeDisposable so it can be
                    // disposed together with the presenter's other subscriptions.
                    compositeDisposable.add(disposable)
                        presenter.canSendText.value = false
                }
                // Each error field is written only when it holds a value, so a field that is
                // already null is not set again.
                if (presenter.sendError.value != null) {
                    presenter.sendError.value = null
                }
                if (presenter.imageError.value != null) {
                    presenter.imageError.value = null
                }
                if (ListUtils.isNullOrEmpty(messages)) {
                    Logger2.instance.info("No next chat messages")
                } else {
                    Logger2.instance.info("Client chat messages size [%d]", messages.size)
                    // Newer messages are appended at the end, and keepScrollPosition is cleared.
                    val newList = presenter.messages.value as MutableList<IdentifiedItem>
                    newList.addAll(messages)
                    presenter.keepScrollPosition = false
                    presenter.messages.value = newList
                }
                // Emitted after the list update, and also when the page is empty.
                presenter.driverReadMessagesSubject.subject.onNext(Unit)
            }
            3 -> {
                val throwable: Throwable = result as Throwable
                Logger2.instance.error(Exception("Get previous chat messages failed", throwable))
                presenter.apply {
                    canSendImage.value = false
                    // Same rule as a failed history load: imageError is set only when the list
                    // holds at most one item.
                    if ((presenter.messages.value as List<IdentifiedItem>).size <= 1) {
                        imageError.value = result
                    }
                }
            }
            4 -> {
                val throwable: Throwable = result as Throwable
                // Type 4 reports a fixed "Bitmap loading failed" exception, while the else branch
                // forwards the received throwable unchanged.
                presenter.onAddImageFailed(Exception("Bitmap loading failed"))
            }
            else -> {
                val throwable = result as Throwable
                presenter.onAddImageFailed(throwable)
            }
        }

    }

}
