/*
 * Pairs an important-info title with its structured description object.
 */
package app.loyaltyprogram

data class ImportantInfo(val title: String, @JvmField val description: ImportantInfoDescription)
