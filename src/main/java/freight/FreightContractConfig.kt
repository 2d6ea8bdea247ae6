package freight

/** The server's freight-contract toggle; the defaults (off, no URL) stand for a missing field. */
data class FreightContractConfig(
    val globalEnabled: Boolean = false,
    val currentOrderInfoUrl: String = "",
    val entryPointsV2Enabled: Boolean = false
)
