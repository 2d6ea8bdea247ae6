/*
 * Closed set of actions: none, reset, an error carrying ErrorDetails, or data carrying launch
 * arguments, so a when over it can be exhaustive.
 */
package error.handling

import app.address.LaunchArgs
import app.listeners.Action

sealed class Command : Action {
    object NoneCommand : Command()
    object ResetCommand : Command()
    class ErrorCommand(val error: ErrorDetails) : Command()
    class DataCommand(val payload: LaunchArgs) : Command()
}
