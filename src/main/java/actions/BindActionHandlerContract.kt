package actions

import lj.a_2
import registration.extras.RegistrationAction2
import registration.extras.RegistrationDocument

/** Handles the self-employed bind buttons of the registration chat, with the documents the message lists. */
interface BindActionHandlerContract {

    fun handle(action: RegistrationAction2, messageId: String, docs: List<RegistrationDocument>?): a_2
}
