package app.settings.adapter

import app.catalog2.CatalogSource
import app.driver.profile2.DriverProfile
import contracts.ObservableProvider
import io.reactivex.Observable

/**
 * observeProfiles forwards observeItems from the wrapped source unchanged.
 */
class SettingsSourceAdapter(
    private val source: ObservableProvider
) : CatalogSource {

    override fun observeProfiles(): lj.o_2<DriverProfile> {
        return source.observeItems()
    }

}
