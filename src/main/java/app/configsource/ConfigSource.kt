package app.configsource

import app.required.AppRequiredDataProvider

/**
 * The app's remote configuration as the account setup (background.DispatchCallable's default kind)
 * asks for it: [refresh] loads the start's required data and marks the source [ready], so that a
 * later setup skips the load. A failed load leaves it not ready.
 */
class ConfigSource(private val requiredData: AppRequiredDataProvider) {

    @JvmField
    var ready = false

    fun refresh(): lj.a_2 = lj.a_2.of(requiredData.load().doOnSuccess { ready = true }.ignoreElement())
}
