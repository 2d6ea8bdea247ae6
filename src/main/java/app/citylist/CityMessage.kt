package app.citylist

import registration.extras.RegistrationDocument

/**
 * The city picked in the list, handed back to the chat: the city's id (what the chat submits),
 * the stub messages shown for it, whether the pick edits an earlier one, and the message it answers.
 */
class CityMessage(
    val typeCityMessage: String,
    val submitItems: List<RegistrationDocument>,
    val isClicked: Boolean,
    val messageId: String
)
