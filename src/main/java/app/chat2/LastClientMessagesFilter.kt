/*
 * Returns the trailing run of server-owned messages, or only the last message if the list ends
 * otherwise. For example, [client, server, server] gives both server messages, [server, client]
 * gives [client], and empty input gives an empty list.
 */
package app.chat2

import registration.extras.DocumentOwner
import registration.extras.RegistrationDocument
import usecases.LastMessagesUseCase

class LastClientMessagesFilter() : LastMessagesUseCase{

    override fun filterLastClientMessages(messages: List<RegistrationDocument>): List<RegistrationDocument> {

        val lastMessages = messages.takeLastWhile { it.owner == DocumentOwner.SERVER }
                .toMutableList()

        // Without trailing server messages, fall back to the very last message
        if(lastMessages.isEmpty()){
            lastMessages.addAll(messages.takeLast(1))
        }
        "lastMessages = $lastMessages"
        return lastMessages.toList()
    }
}
