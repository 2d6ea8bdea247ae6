package app.network4

/**
 * Data class: equals and copy cover all six string fields.
 */
data class ClientAppInfo(
    val locale: String,
    val name: String,
    val version: String,
    val build: String,
    val userId: String,
    val deviceId: String
)
