/*
 * Passes the confirmed address model it receives to the fragment's chat view model as an
 * InputAddress action on every invoke.
 */
package registration.chat

import app.registration.model.RegistrationAddressConfirmedModel
import app.chat.story.TorsaNoViewModel.Action

class VehicleEventLambda(private val fragment: TorsaNoFragment2) : Function1<RegistrationAddressConfirmedModel, Unit> {
    override fun invoke(data: RegistrationAddressConfirmedModel) {
        fragment.chatViewModel.handleAction(Action.InputAddress(data))
    }
}
