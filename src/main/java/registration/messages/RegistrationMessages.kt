package registration.messages

import registration.extras.RegistrationDocument

/**
 * The registration chat's shared message state: the message that the driver is editing, if any.
 */
object RegistrationMessages {

    var editableMessage: RegistrationDocument? = null
}
