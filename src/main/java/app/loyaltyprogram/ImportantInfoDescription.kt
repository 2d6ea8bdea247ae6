/*
 * Groups the description text with a separate highlight string and an info URL.
 */
package app.loyaltyprogram

data class ImportantInfoDescription(
    val text: String,
    val textToHighlight: String,
    val infoUrl: String
)
