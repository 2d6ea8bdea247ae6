package app.dialog

import registration.extras.RegistrationDocument

/**
 * A dialog opened from a chat message: the stub messages it adds, whether it was clicked, and the message id.
 */
data class OpenDialogSharedData(
    val items: List<RegistrationDocument>?,
    val isClicked: Boolean,
    val messageId: String,
)
