package core

import activeorder.data.IsActiveOrderStatusUseCaseImpl
import app.flags2.BooleanFlagProvider
import javax.inject.Provider

/** Builds, on each get(), the binding of the given kind from what the provider gives. */
class CoreProviderFactory<T>(private val provider: Provider<*>, private val kind: Int) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (kind) {
        28 -> IsActiveOrderStatusUseCaseImpl(provider.get() as BooleanFlagProvider)
        else -> throw AssertionError(kind)
    } as T
}
