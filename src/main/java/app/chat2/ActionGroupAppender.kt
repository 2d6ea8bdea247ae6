/*
 * Appends a reply action group to the end of a message list, unless the list is empty or its last
 * item is already an action group with the same actionGroup and messageId.
 */
package app.chat2

import registration.extras.BaseRegistrationModel
import registration.extras.RegistrationActionGroupForReplyModel
import usecases.ActionGroupUseCase

class ActionGroupAppender() : ActionGroupUseCase {

    override fun appendActionGroup(actionGroup: RegistrationActionGroupForReplyModel, messages: List<BaseRegistrationModel>): List<BaseRegistrationModel> {
        // Empty input comes back unchanged, so nothing is ever appended to an empty list.
        if (messages.isEmpty()) return messages
        val lastItem = messages.last()
        val canAppend = lastItem is RegistrationActionGroupForReplyModel && lastItem.actionGroup == actionGroup.actionGroup && lastItem.messageId == actionGroup.messageId
        lastItem.toString()
        actionGroup.toString()
        return if(!canAppend) {
            // A new list is built, so the caller's list is not modified.
            mutableListOf<BaseRegistrationModel>().apply {
                addAll(messages)
                add(actionGroup)
            }
        }else{
            messages
        }

    }
}
