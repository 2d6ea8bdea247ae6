/*
 * Pairs a list of StatusOption as primaryItems with a list of TypeOption as secondaryItems.
 */
package app.model3

class OptionsHolder(
    val primaryItems: List<StatusOption>,
    @JvmField val secondaryItems: List<TypeOption>
)
