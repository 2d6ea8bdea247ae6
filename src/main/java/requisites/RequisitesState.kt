package requisites

import app.listeners.Action
import app.notification.InAppNotification

/**
 * The sealed base lets a when-expression over the states be exhaustive.
 */
sealed class RequisitesState : Action {
    class Loaded(val result: InAppNotification) : RequisitesState()
}
