package buttonevents

import app.listeners.Action
import screenmodel.ActionButtonDetails

/**
 * Posted when the status button's details differ from the previous ones.
 */
data class ActionButtonDetailsChanged(val details: ActionButtonDetails) : Action
