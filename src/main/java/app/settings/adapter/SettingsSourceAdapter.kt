/*
 * Adapts an ObservableProvider to the CatalogSource interface, so CatalogSource callers receive
 * the provider's item stream.
 */
package app.settings.adapter

import app.catalog2.CatalogSource
import api.model.TrackerDriverStatus
import contracts.ObservableProvider
import io.reactivex.Observable

/**
 * observeProfiles forwards observeItems from the wrapped source unchanged.
 */
class SettingsSourceAdapter(
    private val source: ObservableProvider
) : CatalogSource {

    override fun observeProfiles(): lj.o_2<TrackerDriverStatus> {
        return source.observeItems()
    }

}
