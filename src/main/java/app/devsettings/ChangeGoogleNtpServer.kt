/*
 * Data holder pairing an enabled flag, on by default, with an alternative URL.
 */
package app.devsettings

data class ChangeGoogleNtpServer(
    val enabled: Boolean = true,
    val alternativeUrl: String = "",
)
