/*
 * Serves AddressSearchScreen values read fresh from two settings objects on every access, with no
 * caching. input turns a stored millisecond timestamp into an Instant, and onBack writes zero to
 * the driver timestamp.
 */
package app.account

import app.address.screen.AddressSearchScreen
import org.threeten.bp.Instant as e_2

internal class AccountLocalStorageImpl(
    private val driver: app.factory2.DriverSettings,
    private val general: app.factory2.GeneralSettings,
) : AddressSearchScreen {

    override val hint: String get() = general.getAdvertisingId()

    override val input: e_2 get() {
        // An absent key reads as 0.
        val long = driver.preferences.getLong("last_profile_selection_timestamp", 0L)
        // A missing key therefore gives the epoch instant, never null, and callers cannot tell it
        // apart from a stored zero.
        return e_2.ofEpochMilli(long)
    }

    override val buttonText: String get() = driver.authToken
    override val title: String get() = general.getGcmToken()

    override fun onBack() {
        driver.lastProfileSelectionTimestamp = 0L
    }
}
