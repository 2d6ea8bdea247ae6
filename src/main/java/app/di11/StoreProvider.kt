/*
 * Maps two AppComponent providers onto Dependencies, calling provideDispatchers and
 * provideRetryPolicy again on each read of tokenStore and logger.
 */
package app.di11

import app.features4.FeatureFlags
import app.prefs.KeyValueStorage
import app.di8.Dependencies

class StoreProvider(
    val appComponent: AppComponent,
) : Dependencies {
    override val tokenStore: FeatureFlags
        get() = appComponent.provideDispatchers()
    override val logger: KeyValueStorage
        get() = appComponent.provideRetryPolicy()
}
