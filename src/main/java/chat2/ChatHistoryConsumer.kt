/*
 * Handles one kind of chat history result, the kind fixed at construction by type: 0 tracks an
 * analytics event for the order's stage, 1 handles a failure to load chat messages, 2 merges a
 * page of older messages into the presenter's list, and any other value handles a failed text
 * send. The consumer keeps no state of its own. Every read and write goes through the presenter's
 * observable fields, and the merge casts presenter.messages to a MutableList, so that field must
 * already hold a mutable list.
 */
package chat2

import app.analytics3.AnalyticsEvent2
import app.common.Optional
import io.reactivex.functions.Consumer
import app.config.items.IdentifiedItem
import logging.Logger2
import app.order3.OrderStage
import orders.model.OrderStatusData
import app.driver.support.ListUtils
import java.util.concurrent.TimeUnit

// type selects which of the presenter's callbacks this consumer handles
class ChatHistoryConsumer(private val presenter: RiderChatViewModel,
                          private val type: Int): Consumer<Any> {

    override fun accept(result: Any) {
        when(type) {
            0 -> {
                val order = result as Optional<OrderStatusData>

                // An empty Optional skips this block and falls through to the elvis branch, which
                // tracks the same event with OrderStage.UNDEFINED.
                order.value?.let { value ->
                    presenter.analytics.track(
                        AnalyticsEvent2(
                            orderStage = presenter.orderStatusAnalyticsMapper.map(
                                value.orderStatus
                            ),
                            locality = presenter.analytics.getLocality(),
                            maxHours = 5
                        )
                    )
                } ?: presenter.analytics.track(
                    AnalyticsEvent2(
                        orderStage = OrderStage.UNDEFINED,
                        locality = presenter.analytics.getLocality(),
                        maxHours = 5
                    )
                )
            }
            1 -> {
                val throwable = result as Throwable
                Logger2.instance.error(
                    Exception("Get next chat messages failed", throwable)
                )
                // A list of at most one item holds nothing past index 0, so the error goes to
                // imageError; otherwise sendError is set and updates restart after TimeUnit
                // converts 20 seconds to 20000 ms.
                if ((presenter.messages.value as List<IdentifiedItem>).size <= 1) {
                    presenter.imageError.value = result
                } else {
                    presenter.sendError.value = result
                    presenter.startUpdates(TimeUnit.SECONDS.toMillis(20))
                }
            }
            2 -> {
                val messages: List<IdentifiedItem> = result as List<IdentifiedItem>
                presenter.canSendImage.value = false
                presenter.canSendText.value = false
                presenter.imageError.value = null
                if (ListUtils.isNullOrEmpty(messages)) {
                    Logger2.instance.info("No previous chat messages")
                } else {
                    Logger2.instance.info(
                        "Client chat messages size [%d]",
                        messages.size
                    )
                    // Older messages go in from index 1, so item 0 stays first.
                    val newList = presenter.messages.value as MutableList<IdentifiedItem>
                    if (newList.size > 1) {
                        val first = newList[1].itemId
                        val second =
                            messages[messages.lastIndex].itemId
                        // Example: list [x, a, b] and page [p, q]; if isSameDay(a.itemId,
                        // q.itemId) is true, a is dropped and the result is [x, p, q, b],
                        // otherwise [x, p, q, a, b].
                        if (presenter.isSameDay(
                                first,
                                second
                            )
                        ) {
                            newList.removeAt(1)
                        }
                    }
                    newList.addAll(1,
                        messages
                    )
                    // Set before messages is republished so that anything reacting to the new list
                    // reads the updated flag.
                    presenter.keepScrollPosition = true
                    // The same list instance is mutated in place and then passed back to setValue.
                    presenter.messages.setValue(newList)
                }
            }
            else -> {
                val throwable = result as Throwable
                Logger2.instance.error(Exception("Add text messageData failed", throwable))
                // After logging the send failure, the last message is marked read and updates
                // restart with no delay.
                presenter.markLastMessageRead()
                presenter.startUpdates(0L)
            }
        }
    }

}
