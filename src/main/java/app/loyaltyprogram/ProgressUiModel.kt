/*
 * Display data for the progress block: whether it is shown, plus its description text.
 */
package app.loyaltyprogram

data class ProgressUiModel(
    val isVisible: Boolean,
    val description: String
)
