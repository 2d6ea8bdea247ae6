/*
 * Ignores a null city message. Otherwise it sends the message as a SubmitCity action, and only
 * after that closes the bottom sheet tagged TAG_CONFIRM_CITY_FRAGMENT.
 */
package registration.chat

import app.citylist.CityMessage
import app.chat.story.TorsaNoViewModel.Action

class ConfirmCityResultLambda(private val fragment: TorsaNoFragment2) : Function1<CityMessage?, Unit> {
    override fun invoke(data: CityMessage?) {
        if (data != null) {
            fragment.chatViewModel.handleAction(Action.SubmitCity(data))
            fragment.toActionScreenRouter.closeBottomSheet2("TAG_CONFIRM_CITY_FRAGMENT")
        }
    }
}
