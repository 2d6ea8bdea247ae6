package registration.chat

import city.CityItem
import app.chat.story.TorsaNoViewModel.Action

class ConfirmCityLambda(
    private val fragment: TorsaNoFragment,
    private val item: CityItem,
) : Function1<CityItem, Unit> {
    override fun invoke(it: CityItem) {
        // Confirms the city captured at construction, not the invoke argument.
        fragment.chatViewModel.handleAction(Action.ConfirmCity(item))
    }
}
