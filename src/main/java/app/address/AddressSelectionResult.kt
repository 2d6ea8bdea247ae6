/*
 * Selection outcome that always carries its SearchMode, with an Address only when one was picked.
 */
package app.address

sealed class AddressSelectionResult(val source: SearchMode) {
    class Empty(source: SearchMode) : AddressSelectionResult(source)
    class Selected(source: SearchMode, val address: Address) : AddressSelectionResult(source)
}
