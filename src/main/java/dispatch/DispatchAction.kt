/*
 * Sealed action type whose one case, Delegate, wraps an OpenRequest.
 */
package dispatch

import app.listeners.Action
import app.share.OpenRequest

sealed class DispatchAction : Action {

    class Delegate(
        val delegate: OpenRequest
    ) : DispatchAction()
}
