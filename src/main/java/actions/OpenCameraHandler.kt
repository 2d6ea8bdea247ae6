package actions

import lj.a_2

/**
 * Opens the camera for a registration chat action's payload.
 * app.action.delegate.OpenCameraActionHandler implements it.
 */
interface OpenCameraHandler {

    fun handle(actionPayload: Any?): a_2
}
