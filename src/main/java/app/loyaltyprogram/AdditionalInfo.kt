/*
 * Holds one additional-info entry as a title and its description text.
 */
package app.loyaltyprogram

data class AdditionalInfo(val title: String, val description: String)
