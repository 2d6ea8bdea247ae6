/*
 * Dispatches a ConfirmCity action to the fragment's chat view model. The action is built from the
 * city item fixed at construction.
 */
package registration.chat

import app.city.confirm.ConfirmCitySharedData as CityItem
import app.chat.story.TorsaNoViewModel.Action

class ConfirmCityLambda(
    private val fragment: TorsaNoFragment2,
    private val item: CityItem,
) : Function1<CityItem, Unit> {
    override fun invoke(it: CityItem) {
        fragment.chatViewModel.handleAction(Action.ConfirmCity(item))
    }
}
