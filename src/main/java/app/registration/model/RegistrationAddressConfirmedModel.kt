package app.registration.model

import registration.address.RegistrationAddressModel
import registration.extras.RegistrationDocument

/**
 * As a data class, equals and copy cover all four fields, and stubMessages may be null.
 */
data class RegistrationAddressConfirmedModel(
    val registrationAddressModel: RegistrationAddressModel,
    val stubMessages: List<RegistrationDocument>?,
    val isEditMode: Boolean,
    val messageId: String,
)
