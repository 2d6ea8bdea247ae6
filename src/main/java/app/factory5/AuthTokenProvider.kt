/*
 * Exposes the stored "auth_token" preference as a navigator option title, enabled only when it is
 * non-blank.
 */
package app.factory5

import app.prefs.KeyValueStorage
import navigator.option.NavigatorOption

internal class AuthTokenProvider(private val prefs: KeyValueStorage) : NavigatorOption {

    override val title: String get() = prefs.getStringOrNull("auth_token").orEmpty()
    override val isEnabled: Boolean get() = title.isNotBlank()
}
