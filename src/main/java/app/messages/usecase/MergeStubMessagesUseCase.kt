/*
 * Merges local stub documents into the server message list: a stub with no matching id is
 * appended, one whose last match has no sequenceNumber replaces that match, and one whose match
 * has a sequenceNumber is dropped.
 */
package app.messages.usecase

import app.registration.chat.ChatListMerger
import javax.inject.Inject
import registration.extras.BaseRegistrationModel
import registration.extras.RegistrationActionGroupForReplyModel
import registration.extras.RegistrationDocument

class MergeStubMessagesUseCase @Inject constructor(): ChatListMerger {


    override fun merge(
        messageList: List<BaseRegistrationModel>,
        stubsList: List<BaseRegistrationModel>
    ): List<BaseRegistrationModel> {
        val list = messageList.toMutableList()
        for(stub in stubsList) {
            // Every stub must be a RegistrationDocument; any other type throws ClassCastException.
            val stubMessage = stub as RegistrationDocument
            // Matches are searched in the original messageList, so stubs appended earlier in this
            // loop are never matched by later stubs.
            val messageWithStub = messageList.withIndex()
                .filter {
                    val value = it.value
                    value is RegistrationDocument && value.id == stubMessage.id
                }.associate {
                    it.index to it.value
                }
            val serverMessage = messageWithStub.values.lastOrNull()
            val index = messageWithStub.keys.lastOrNull()
            if (serverMessage == null || index == null) {
                if (list.isEmpty()) {
                    list.add(stubMessage)
                } else {
                    val lastItem = list.last()
                    // A trailing reply action group is removed before appending, e.g. [doc, group]
                    // plus stub s gives [doc, s].
                    if (lastItem is RegistrationActionGroupForReplyModel) {
                        list.remove(lastItem)
                    }
                    list.add(stubMessage)
                }
            } else {
                val casted = serverMessage as? RegistrationDocument
                if (casted?.sequenceNumber == null) {
                    list[index] = stubMessage
                }
            }
        }
        return list
    }
}
