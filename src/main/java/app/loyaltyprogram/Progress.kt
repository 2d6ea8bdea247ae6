package app.loyaltyprogram

/**
 * A visibility flag paired with the description text for progress.
 */
data class Progress(
    val isVisible: Boolean,
    val description: String
)
