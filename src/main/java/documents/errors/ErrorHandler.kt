/*
 * Asks the given adapter for a message for the throwable. Only when a message comes back does it
 * wrap it in a temporary error info event and hand that to the listener inside a Scroll event. A
 * null message is dropped without any event or log.
 */
package documents.errors

import app.listeners.CombinedListener
import app.ui.event.Event2 as Event
import infoevent.InfoEvent
import infoevent.InfoEventType

class ErrorHandler(
        private val featureMediator: CombinedListener
) {

    fun handleError(
            throwable: Throwable,
            errorAdapter: ErrorAdapter
    ) {
        val message = errorAdapter.errorMessage(throwable)

        if (message != null) {
            val errorEvent = InfoEvent(
                    channelId = "DocumentsErrorHandler handleError",
                    showType = InfoEventType.ERROR_TEMPORARY,
                    message = message
            )
            featureMediator.onResult(Event.Scroll(errorEvent))
        }
    }
}
