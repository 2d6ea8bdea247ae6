/*
 * Opens the camera screen for an OPEN_CAMERA action whose payload is a RegistrationActionModel.
 * Any other payload, including null, throws IllegalStateException through error.
 */
package app.action.delegate

import actions.OpenCameraHandler
import app.router.FlowRouter
import lj.a_2
import registration.extras.RegistrationActionModel
import tj.i_2

class OpenCameraActionHandler(
    private val toActionScreenRouter: FlowRouter
) : OpenCameraHandler {

    override fun handle(actionPayload: Any?): a_2 {
        if (actionPayload is RegistrationActionModel) {
            toActionScreenRouter.showCameraFragment(actionPayload)
        } else {
            error("Incorrect payload for action OPEN_CAMERA")
        }
        return i_2.a
    }
}
