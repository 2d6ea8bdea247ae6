package partners

/** A partner park offered in the registration chat: the action id that selects it and its title. */
data class PartnerItem(
    @JvmField val id: String,
    @JvmField val title: String,
)
