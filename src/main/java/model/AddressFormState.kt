package model

/**
 * The registration address form: text is the locality line (shown above the fields and edited in
 * its own sheet), then the street, house, building and flat fields.
 */
data class AddressFormState(
    val text: String = "",
    val street: String = "",
    val home: String = "",
    val corp: String = "",
    val flat: String = "",
    val saveEnabled: Boolean = false,
    val progressVisible: Boolean = false,
)
