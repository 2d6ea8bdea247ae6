package registration.countries.model

/** A country of the registration list: its id, name and flag (the decoded emoji). */
data class CountryItem(
    val id: Int,
    val name: String,
    val flag: String
)
