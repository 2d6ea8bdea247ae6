package registration.address

/** The address a driver registers with; a part the server leaves out is an empty string. */
data class RegistrationAddressModel(
    val city: String,
    val street: String,
    val house: String,
    val building: String,
    val apartment: String,
)
