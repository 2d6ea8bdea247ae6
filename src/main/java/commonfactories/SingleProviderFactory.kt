package commonfactories

import activeorder.data.ActiveOrderActionUseCase
import activeorder.data.ActiveOrderAlertsStore
import activeorder.data.ActiveOrderStatusUpdateUseCase
import activeorder.repository.ActiveOrderRepository
import analytics4.Tracker
import app.prefs.KeyValueStorage
import app.store.ActionHandler
import app.store.ApiClient
import javax.inject.Provider
import order.imgoing.ImGoingAnalytics
import order2.OrderSessionStore

/** Builds, on each get(), the active order's binding of the given kind from what the provider gives. */
class SingleProviderFactory<T>(private val provider: Provider<*>, private val kind: Int) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (kind) {
        25 -> ImGoingAnalytics(provider.get() as Tracker)
        26 -> OrderSessionStore(provider.get() as KeyValueStorage)
        27 -> ActiveOrderActionUseCase(provider.get() as ActiveOrderRepository)
        28 -> ActiveOrderAlertsStore(provider.get() as ActionHandler)
        29 -> ActiveOrderStatusUpdateUseCase(provider.get() as ApiClient)
        else -> throw AssertionError(kind)
    } as T
}
