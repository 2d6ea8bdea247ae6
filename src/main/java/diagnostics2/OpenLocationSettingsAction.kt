/*
 * A no-argument function object that opens the system location-source settings screen through the
 * held fragment's startActivity.
 */
package diagnostics2

import android.content.Intent
import android.provider.Settings
import ru.zennomex.driver.blockoverlay.BlockOverlayFragment

class OpenLocationSettingsAction(private val fragment: BlockOverlayFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        fragment.startActivity(intent)
    }
}
