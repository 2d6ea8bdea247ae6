package app.factory5

import app.prefs.KeyValueStorage
import navigator.option.NavigatorOption

internal class AuthTokenProvider(private val prefs: KeyValueStorage) : NavigatorOption {

    override fun getTitle(): String? = prefs.getStringOrNull("auth_token")
    /**
     * Enabled only when a stored token exists and is not blank.
     */
    override fun isEnabled(): Boolean = !getTitle().isNullOrBlank()
}
