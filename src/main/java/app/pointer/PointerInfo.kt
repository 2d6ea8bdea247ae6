package app.pointer

import registration.extras.RegistrationDocument

/**
 * The message an action answers: its id, whether it was already clicked, and the stub messages it adds.
 */
data class PointerInfo(
    val id: String,
    val isClicked: Boolean,
    val neededActionList: List<RegistrationDocument>?,
)
