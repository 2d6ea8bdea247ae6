package app.address

sealed class AddressSelectionResult(val source: SearchMode) {
    class Empty(source: SearchMode) : AddressSelectionResult(source)
    /**
     * Selected may still hold a null address, which is not the same as Empty.
     */
    class Selected(source: SearchMode, val address: Address?) : AddressSelectionResult(source)
}
