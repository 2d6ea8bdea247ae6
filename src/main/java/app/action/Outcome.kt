/*
 * An action that carries a permission request directly, or a holder with a completion.
 */
package app.action

import app.listeners.Action
import app.permission2.PermissionRequest

sealed class Outcome : Action {
    class Immediate(val request: PermissionRequest) : Outcome()
    class Deferred(val holder: RequestHolder) : Outcome()
}
