package app.account

import app.address.screen.AddressSearchScreen
import org.threeten.bp.Instant as e_2

internal class AccountLocalStorageImpl(
    private val driver: app.factory2.DriverSettings,
    private val general: app.factory2.GeneralSettings,
) : AddressSearchScreen {

    override fun getHint(): String = general.advertisingId

    override fun getInput(): e_2 {
        // An absent key reads as 0.
        val long = driver.preferences.getLong("last_profile_selection_timestamp", 0L)
        return e_2.ofEpochMilli(long)
    }

    override fun getButtonText(): String = driver.authToken
    override fun getTitle(): String = general.gcmToken

    override fun onBack() {
        driver.lastProfileSelectionTimestamp = 0L
    }
}
