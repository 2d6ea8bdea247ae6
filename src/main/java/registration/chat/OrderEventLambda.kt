/*
 * Wraps the received requisites data in an InputBankDetails action and hands it to the fragment's
 * chat view model.
 */
package registration.chat

import app.requisites.InputRequisitesSharedData
import app.chat.story.TorsaNoViewModel.Action

class OrderEventLambda(private val fragment: TorsaNoFragment2) : Function1<InputRequisitesSharedData, Unit> {
    override fun invoke(data: InputRequisitesSharedData) {
        fragment.chatViewModel.handleAction(Action.InputBankDetails(data))
    }
}
