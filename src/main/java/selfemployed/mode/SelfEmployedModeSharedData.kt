/*
 * Carries the registration action, edit flag and message id together.
 */
package selfemployed.mode

import registration.extras.RegistrationActionModel

data class SelfEmployedModeSharedData(
    val action: RegistrationActionModel,
    val openForEdit: Boolean,
    val messageId: String
)
