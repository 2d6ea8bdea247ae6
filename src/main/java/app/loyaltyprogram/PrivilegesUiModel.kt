/*
 * Display data for the privileges block: whether it is shown, plus its title and description text.
 */
package app.loyaltyprogram

data class PrivilegesUiModel(
    val isVisible: Boolean,
    val title: String,
    val description: String
)
