package registration.countries.model

import registration.extras.RegistrationDocument

/**
 * A country chosen in the registration countries sheet, as the chat submits it: the country id,
 * the stub messages to add, whether the step was opened for edit, and the message it answers.
 */
data class CountryListState(
    val submittedItems: String,
    val items: List<RegistrationDocument>,
    val isClicked: Boolean,
    val messageId: String,
)
