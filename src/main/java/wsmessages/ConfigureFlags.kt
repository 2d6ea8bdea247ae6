package wsmessages

/** Options of the CONFIGURE message; the app sends enabled = true. */
data class ConfigureFlags(val enabled: Boolean)
