package wsmessages

/**
 * Body of the CONFIGURE message sent to the app socket once it connects: the client's platform,
 * its version and the options it asks for.
 */
data class ClientInfo(
    val platform: String,
    val version: String,
    val flags: ConfigureFlags
)
