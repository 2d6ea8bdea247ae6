package registration.chat

import carworktype.CarWorkTypeItem
import app.chat.story.TorsaNoViewModel.Action

class CarWorkTypeLambda(
    private val fragment: TorsaNoFragment,
    private val item: CarWorkTypeItem,
) : Function1<CarWorkTypeItem, Unit> {
    override fun invoke(it: CarWorkTypeItem) {
        // Submits the item captured at construction; the invoke argument is unused.
        fragment.chatViewModel.handleAction(Action.CarWorkType(item))
    }
}
