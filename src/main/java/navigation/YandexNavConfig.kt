package navigation

/** The server's toggle for the outside navigator's deep links; the defaults stand for a missing field. */
data class YandexNavConfig(
    val deepLinkUsageLimit: Int = 0,
    val isClientInfoUsed: Boolean = false,
    val customClientId: String = "",
    val customClientPrivateKey: String = ""
)
