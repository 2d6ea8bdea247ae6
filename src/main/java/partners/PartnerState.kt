package partners

/** The partner chosen in the partners sheet, with the arguments the sheet was opened with. */
data class PartnerState(
    val partnerModel: PartnersArgs,
    val selection: PartnerItem,
)
