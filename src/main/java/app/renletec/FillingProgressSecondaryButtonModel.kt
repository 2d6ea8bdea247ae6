/*
 * Immutable settings for a secondary button with a filling animation; by default it is hidden, has
 * no text and takes zero milliseconds.
 */
package app.renletec

data class FillingProgressSecondaryButtonModel(
    val text: String = "",
    val isVisible: Boolean = false,
    val animationDurationMs: Long = 0L,
    val startPart: Float = 0F
)
