/*
 * Dispatches a CarWorkType action to the chat view model on each invoke. The action holds the item
 * captured in the constructor, and the invoke argument is not read.
 */
package registration.chat

import app.carworktype.CarWorkTypeSharedData as CarWorkTypeItem
import app.chat.story.TorsaNoViewModel.Action

class CarWorkTypeSelectedLambda(
    private val fragment: TorsaNoFragment2,
    private val item: CarWorkTypeItem,
) : Function1<CarWorkTypeItem, Unit> {
    override fun invoke(it: CarWorkTypeItem) {
        fragment.chatViewModel.handleAction(Action.CarWorkType(item))
    }
}
