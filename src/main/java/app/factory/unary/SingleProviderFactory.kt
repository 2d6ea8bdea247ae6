package app.factory.unary

import app.demandmap.data.DemandMapRepository
import app.demandmap.data.GetMapZoneListUseCaseImpl
import app.callbacks6.MessageViewModel
import app.listeners.CombinedListener
import javax.inject.Provider

/** Builds, on each get(), the object of the given kind from what the provider gives. */
class SingleProviderFactory(private val provider: Provider<*>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        6 -> GetMapZoneListUseCaseImpl(provider.get() as DemandMapRepository)
        24 -> MessageViewModel(provider.get() as CombinedListener)
        else -> throw AssertionError(kind)
    }
}
