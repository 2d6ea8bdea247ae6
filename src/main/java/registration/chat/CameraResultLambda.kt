/*
 * Handles a camera result: a null result does nothing. Otherwise the camera bottom sheet is closed
 * first, and then the model is sent to the chat view model as a TakePhoto action.
 */
package registration.chat

import registration.extras.RegistrationActionModel
import app.chat.story.TorsaNoViewModel.Action

class CameraResultLambda(private val fragment: TorsaNoFragment2) : Function1<RegistrationActionModel?, Unit> {
    override fun invoke(data: RegistrationActionModel?) {
        if (data != null) {
            fragment.toActionScreenRouter.closeBottomSheet2("TAG_CAMERA_FRAGMENT")
            fragment.chatViewModel.handleAction(Action.TakePhoto(data))
        }
    }
}
