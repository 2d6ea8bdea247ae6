/*
 * Sealed base for entries that carry an internalId, so when expressions over it can be exhaustive.
 */
package app.model2

sealed class TariffItem(open val internalId: Int)
