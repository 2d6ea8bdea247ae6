/*
 * Turns an error state into a temporary error info event, keyed by the state's errorTag with its
 * message resource resolved through the fragment, and sends it to the fragment's featureMediator
 * as a scroll event.
 */
package app.tariff2

import app.ui.event.Event2
import infoevent.InfoEvent
import infoevent.InfoEventType

class ErrorItemHandler(
    private val fragment: TariffsFragment
) : (TariffsViewModel.ErrorState) -> Unit {
    override fun invoke(errorItem: TariffsViewModel.ErrorState) {
        val infoEvent = InfoEvent(
            channelId = errorItem.errorTag,
            message = fragment.getString(errorItem.messageRes),
            showType = InfoEventType.ERROR_TEMPORARY
        )
        fragment.featureMediator.onResult(Event2.Scroll(infoEvent))
    }
}
