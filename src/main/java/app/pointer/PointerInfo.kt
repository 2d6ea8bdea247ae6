package app.pointer

import registration.extras.RegistrationDocument

/**
 * The message an action answers: its id (null when the step has no message), whether it was
 * already clicked, and the stub messages it adds (none by default).
 */
data class PointerInfo(
    val id: String?,
    val isClicked: Boolean,
    val neededActionList: List<RegistrationDocument>? = null,
)
