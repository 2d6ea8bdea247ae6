package actions

import lj.a_2
import registration.extras.RegistrationAction2
import registration.extras.RegistrationDocument

/** Puts the stand-in messages that an action of the registration chat shows while it runs. */
interface AddStubMessagesUseCase {

    fun addStubMessages(
        action: RegistrationAction2?,
        docs: List<RegistrationDocument>?,
        isReupload: Boolean,
        messageId: String
    ): a_2
}
