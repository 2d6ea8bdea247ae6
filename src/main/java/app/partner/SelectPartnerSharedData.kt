package app.partner

import registration.extras.RegistrationDocument

/**
 * A partner park chosen in the registration chat's partners sheet: the stub messages to show, whether
 * the choice was made by a click, the message it answers and the action id of the chosen partner.
 */
data class SelectPartnerSharedData(
    val items: List<RegistrationDocument>?,
    val isClicked: Boolean,
    val messageId: String,
    val submittedItems: String,
)
