/*
 * Contract for handling one registration action, given its group type, action id and message id.
 */
package app.actions.handler

import lj.a_2
import registration.extras.RegistrationActionType

interface ActionHandler {

    fun handleAction(
        actionGroupType: RegistrationActionType,
        actionId: String,
        messageId: String
    ): a_2
}
