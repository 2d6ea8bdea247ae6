package app.pointer

/**
 * What a registration chat action is processed with: whether the step was skipped, the id of the
 * message it answers, the value the driver entered and the reply buttons.
 */
class ProcessActionData(
    @JvmField val isSkipped: Boolean,
    @JvmField val messageId: Any?,
    @JvmField val data: Any?,
    @JvmField val buttons: Any?
)
